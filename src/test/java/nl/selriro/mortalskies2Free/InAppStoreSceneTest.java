/*
 * Exercises the store opened from the menu: the plane preview swap, the buy path from a tap
 * through activity.BuyButtonPressed and PayPal's answer to the owned flags on GameManager, failure
 * and cancel handling through PayPalDelegate, and a back button that follows the scene type the
 * store was built with. Google Play counts as present once its package is registered with the
 * package manager shadow.
 */
package nl.selriro.mortalskies2Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.paypal.android.MEP.PayPal;

import java.util.Arrays;

import nl.selriro.mortalskies2Free.EMenuItem.ENextSceneType;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;

public class InAppStoreSceneTest extends GameTest {

	private InAppStoreScene openStore() {
		start();
		// On the menu, 250,110 is the store button.
		tap(250, 110);
		return (InAppStoreScene) runningLayer();
	}

	private void installGooglePlay() {
		// HasGoogleInApps only looks up this package name, so an otherwise empty PackageInfo is
		// enough.
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(game.getPackageManager()).installPackage(store);
	}

	@Test
	public void planePreviewChangesEvery100Frames() {
		InAppStoreScene store = openStore();
		assertTrue(store.Plane1Sprite.getVisible());
		assertFalse(store.Plane2Sprite.getVisible());

		frames(100);
		assertFalse(store.Plane1Sprite.getVisible());
		assertTrue(store.Plane2Sprite.getVisible());
	}

	@Test
	public void buyingNeedsGooglePlayAndAPaidCheckout() {
		InAppStoreScene store = openStore();
		GameManager manager = GameManager.sharedDirector();

		tap(65, 379);
		assertTrue(store.GoogleError.getVisible());
		assertTrue(clickPlayed());
		// A second tap hides the error again.
		tap(65, 379);
		assertFalse(store.GoogleError.getVisible());

		installGooglePlay();
		// With Play present but PayPal answering canceled, nothing is bought and the pending item
		// returns to ENone.
		tap(65, 379);
		assertFalse(store.GoogleError.getVisible());
		assertFalse(manager.xp10boughed);
		assertFalse(store.OwnedXP10.getVisible());
		assertEquals(EStoreItem.ENone, store.StoreItemInProgress);

		PayPal.setPaysForTest(true);
		tap(65, 379);
		assertTrue(manager.xp10boughed);
		assertTrue(store.OwnedXP10.getVisible());
		assertFalse(manager.xp20boughed);

		shadowOf(SoundManager.sharedDirector().Pool).clearPlayed();
		// Tapping an item that is already owned plays no click.
		tap(65, 379);
		assertFalse(clickPlayed());
	}

	@Test
	public void failedOrCanceledPaymentsBuyNothing() {
		InAppStoreScene store = openStore();

		store.StoreItemInProgress = EStoreItem.EMegaDiscount;
		// Calling the delegate directly with an item pending shows that a failure shows the error
		// and clears the pending item.
		new PayPalDelegate().onPaymentFailed("FAILED", "c", "t", "e", "declined");
		assertTrue(store.GoogleError.getVisible());
		assertEquals(EStoreItem.ENone, store.StoreItemInProgress);

		store.StoreItemInProgress = EStoreItem.EMegaDiscount;
		new PayPalDelegate().onPaymentCanceled("CANCELED");
		assertEquals(EStoreItem.ENone, store.StoreItemInProgress);
		assertFalse(GameManager.sharedDirector().megadiscountboughed);
		assertFalse(store.OwnedMegaDiscount.getVisible());
	}

	@Test
	public void backFollowsNextSceneAndLeavingClearsTheStore() {
		start();
		// A store built with EChoosePlaneScene registers itself on GameManager so that payment
		// results reach it.
		CCDirector.sharedDirector().replaceScene(InAppStoreScene.scene(ENextSceneType.EChoosePlaneScene));
		assertSame(runningLayer(), GameManager.sharedDirector().AppStoreScenePtr);

		tap(250, 30);
		assertEquals(Arrays.asList("show placement 10"), placementsShown());

		tap(50, 30);
		assertTrue(runningLayer() instanceof ChoosePlaneScene);
		// Leaving the store drops the pointer.
		assertNull(GameManager.sharedDirector().AppStoreScenePtr);
	}
}
