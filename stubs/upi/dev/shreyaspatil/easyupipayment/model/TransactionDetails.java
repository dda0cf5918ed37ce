/* Stand-in for the EasyUpiPayment library: what a completed transaction reports. */
package dev.shreyaspatil.easyupipayment.model;

public class TransactionDetails {
    private final TransactionStatus transactionStatus;
    private final String transactionRefId;

    public TransactionDetails(TransactionStatus transactionStatus, String transactionRefId) {
        this.transactionStatus = transactionStatus;
        this.transactionRefId = transactionRefId;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionRefId() {
        return transactionRefId;
    }
}
