/* Stand-in for the EasyUpiPayment library: thrown where the chosen UPI app is missing. */
package dev.shreyaspatil.easyupipayment.exception;

public class AppNotFoundException extends Exception {
}
