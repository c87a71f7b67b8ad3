// Stand-in for the PayPal payment library (a payment service, not rebuilt here): no payment is made.
// Every checkout answers canceled, unpaid; only a test's own call to setPaysForTest makes it answer paid.
package com.paypal.android.MEP;

public class PayPal {
	private static boolean paysForTest;

	/** For tests only: whether the following checkouts answer paid. */
	public static void setPaysForTest(boolean pays) {
		paysForTest = pays;
	}

	/** Checks out one item and answers through the delegate. */
	public static void checkout(String item, PayPalResultDelegate delegate) {
		if (paysForTest) {
			delegate.onPaymentSucceeded("TEST-" + item, "COMPLETED");
		} else {
			delegate.onPaymentCanceled("CANCELED");
		}
	}
}
