/* Stand-in for the EasyUpiPayment library: the UPI apps a payment can go to. */
package dev.shreyaspatil.easyupipayment.model;

public enum PaymentApp {
    BHIM_UPI, AMAZON_PAY, GOOGLE_PAY, PAYTM
}
