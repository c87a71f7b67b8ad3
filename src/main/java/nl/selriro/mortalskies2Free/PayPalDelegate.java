/*
 * Forwards the PayPal library's payment result callbacks, arguments unchanged, to the store scene
 * held by GameManager's shared director.
 */
package nl.selriro.mortalskies2Free;

import com.paypal.android.MEP.PayPalResultDelegate;

import java.io.Serializable;

// wrapper which forwards callbacks from PayPal library
// to the AppStoreScene held by the GameManager

public class PayPalDelegate implements PayPalResultDelegate, Serializable {

    private static final long serialVersionUID = 4853L;
    InAppStoreScene AppStoreScene;

    public PayPalDelegate() {
    }

    @Override
    public void onPaymentSucceeded( String transactionID, String paymentStatus ) {

        // The scene is read from AppStoreScenePtr when each callback fires, so that pointer must
        // be set before PayPal reports any outcome.
        GameManager.sharedDirector().AppStoreScenePtr.PayPalSucceeded(transactionID, paymentStatus);

    }

    @Override
    public void onPaymentFailed( String paymentStatus, String correlationID, String transactionID, String errorID, String errorMessage) {
        // All five failure details pass through in the same order.
        GameManager.sharedDirector().AppStoreScenePtr.PayPalFailed(paymentStatus,correlationID,transactionID,errorID,errorMessage);
    }

    @Override
    public void onPaymentCanceled( String paymentStatus ) {
        GameManager.sharedDirector().AppStoreScenePtr.PayPalCanceled(paymentStatus);
    }
}
