/* Stand-in for the EasyUpiPayment library: the status of a completed transaction. */
package dev.shreyaspatil.easyupipayment.model;

public enum TransactionStatus {
    SUCCESS, SUBMITTED, FAILURE
}
