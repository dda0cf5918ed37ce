/*
 * Stand-in for the EasyUpiPayment library (no registry here serves it). The real library hands a
 * payment to a UPI app, a payment service that is not rebuilt here. This one pays nothing: once
 * startPayment has returned, it reports a completed transaction with status FAILURE. Only a test's
 * own call to setReportedStatusForTest makes it report another status.
 */
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import dev.shreyaspatil.easyupipayment.exception.AppNotFoundException;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

public class EasyUpiPayment {
    private static TransactionStatus reportedStatus = TransactionStatus.FAILURE;
    private final String transactionRefId;
    private PaymentStatusListener listener;

    private EasyUpiPayment(String transactionRefId) {
        this.transactionRefId = transactionRefId;
    }

    /** For tests only: the status that the following payments report. */
    public static void setReportedStatusForTest(TransactionStatus status) {
        reportedStatus = status;
    }

    public void startPayment() {
        TransactionStatus status = reportedStatus;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onTransactionCompleted(new TransactionDetails(status, transactionRefId));
            }
        });
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private String transactionRefId;

        public Builder(Activity activity) {
        }

        /**
         * This and every setter except setTransactionRefId ignore their argument here.
         */
        public Builder setPayeeVpa(String vpa) {
            return this;
        }

        public Builder setPayeeName(String name) {
            return this;
        }

        public Builder setPayeeMerchantCode(String merchantCode) {
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            this.transactionRefId = transactionRefId;
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setAmount(String amount) {
            return this;
        }

        public Builder with(PaymentApp app) {
            return this;
        }

        /**
         * Never throws in this stub, unlike the real library when the chosen app is not installed.
         */
        public EasyUpiPayment build() throws AppNotFoundException {
            return new EasyUpiPayment(transactionRefId);
        }
    }
}
