package nl.selriro.mortalskies2Free;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.paypal.android.MEP.PayPal;
import com.playhaven.PlayHaven;
import com.pocketchange.android.PocketChange;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The launcher: shows the engine's view and runs the main menu. The screens reach the ad, reward
 * and payment services through it.
 */
public class activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		CCDirector.sharedDirector().runWithScene(MenuScene.scene());
	}

	public void ShowPlayHaven(int placement) {
		PlayHaven.showPlacement(placement);
	}

	public void ShowPocketChangeIntent() {
		Intent reward = PocketChange.getDisplayRewardIntent();
		if (reward != null) {
			startActivity(reward);
		}
	}

	/**
	 * True when the Google Play store app is installed.
	 */
	public boolean HasGoogleInApps() {
		try {
			getPackageManager().getPackageInfo("com.android.vending", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Buys store item n, numbered as EStoreItem. The result comes back through PayPalDelegate to
	 * the store that GameManager holds.
	 */
	public void BuyButtonPressed(int n) {
		EStoreItem item = EStoreItem.values()[n];
		GameManager.sharedDirector().AppStoreScenePtr.StoreItemInProgress = item;
		PayPal.checkout(item.name(), new PayPalDelegate());
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
