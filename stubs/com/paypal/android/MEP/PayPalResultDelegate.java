// Stand-in for the PayPal payment library's result callback (a payment service, not rebuilt here).
package com.paypal.android.MEP;

public interface PayPalResultDelegate {
	void onPaymentSucceeded(String transactionID, String paymentStatus);

	void onPaymentFailed(String paymentStatus, String correlationID, String transactionID, String errorID,
			String errorMessage);

	void onPaymentCanceled(String paymentStatus);
}
