/*
 * Draws an in-game store screen as a cocos2d layer and turns taps on it into navigation or
 * purchase requests. The constructor registers the layer in GameManager.AppStoreScenePtr and lays
 * out sprites on a 320x480 grid. It then builds blinking coins, five cycling plane animations and
 * hidden "owned" markers, all placed from one shared set of item centre points, and FillInOwned
 * shows the markers whose GameManager flags are set. On each frame visit shows one plane at a
 * time, and ccTouchesEnded dismisses the error sprite, leaves for the scene picked by mNextScene,
 * asks the activity to buy an unowned item, or opens the PlayHaven offer. The PayPal callbacks act
 * on StoreItemInProgress and reset it to ENone, and onExit clears the GameManager pointer.
 */
package nl.selriro.mortalskies2Free;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import nl.selriro.mortalskies2Free.EMenuItem.ENextSceneType;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor4B;

public class InAppStoreScene extends CCLayer {

	private static final long serialVersionUID = 9002L;

	/**
	 * Countdown measured in visits, where -1 means idle. visit lowers a non-negative value by one
	 * and turns 0 straight back into -1, so a value of 3 reads 2, then 1, then -1 on the next
	 * three frames.
	 */
	private int PPTick;

	private static final int DESIRED_RESULT = 1;

	/**
	 * Markers drawn over an item once it is bought. They all use the same sheet sub-rectangle and
	 * start hidden, and after construction only FillInOwned changes their visibility.
	 */
	CCSprite OwnedXP10;
	CCSprite OwnedXP20;
	CCSprite OwnedXP40;
	CCSprite OwnedLockPicker;
	CCSprite OwnedMoreWings;
	CCSprite OwnedLazyAchiever;
	CCSprite OwnedNoAds;
	CCSprite OwnedMoreDiscount;
	CCSprite OwnedMegaDiscount;

	/**
	 * Shown when in-app purchasing is unavailable or a PayPal payment fails. While it is visible,
	 * the next tap only hides it and triggers nothing else.
	 */
	CCSprite GoogleError;

	/**
	 * Centres of the item tiles in layer coordinates. The coin offsets, the owned markers and the
	 * 90x60 tap rectangles are all derived from these, so moving one point moves all three
	 * together.
	 */
	final CGPoint MoreDiscountPoint;
	CGPoint MegaDiscountPoint;
	CGPoint LazyAchieverPoint;
	CGPoint MoreWingsPoint;
	CGPoint LockPickerPoint;
	CGPoint XP10Point;
	CGPoint XP20Point;
	CGPoint XP40Point;
	CGPoint RestorePoint;

	CCSprite BackButton;
	CCSprite BackTxt;

	/**
	 * Five plane animations stacked on the same spot. From the first visit on, visit keeps exactly
	 * one of them visible.
	 */
	CCSprite Plane1Sprite;
	CCSprite Plane2Sprite;
	CCSprite Plane3Sprite;
	CCSprite Plane4Sprite;
	CCSprite Plane5Sprite;

	/**
	 * Frame counter driving the plane rotation. It runs from 0 to 500 and then wraps back to 0.
	 */
	int AnimCount;

	/**
	 * Picks the scene the back area returns to. ConfigurePlaneScene, ChooseLevelScene and
	 * ChoosePlaneScene each have their own value, and any other value returns to MenuScene.
	 */
	ENextSceneType mNextScene;

	// For in app store
	EStoreItem StoreItemInProgress;

	/**
	 * Wraps a new store layer in a fresh CCScene at z 1, ready for the director to run or replace.
	 */
	public static CCScene scene(ENextSceneType NextScene) {
		CCScene scene = CCScene.node();
		CCLayer layer = new InAppStoreScene(NextScene);
		scene.addChild(layer, 1);

		return scene;
	}

	protected InAppStoreScene(ENextSceneType NextScene) {

		// Stored only here; ccTouchesEnded reads it when the back area is tapped.
		mNextScene = NextScene;
		PPTick = -1;

		// Publishes this layer through the GameManager singleton so outside code can reach the
		// live store. onExit sets the pointer back to null.
		GameManager.sharedDirector().AppStoreScenePtr = this;
		StoreItemInProgress = EStoreItem.ENone;

		AnimCount = 0;

		CCSprite background = CCSprite.sprite("Default.png");
		background.setPosition(160, 240);
		addChild(background, 0);

		CCSprite BkGroundLoading = CCSprite.sprite("loadingbackground.png");
		BkGroundLoading.setPosition(162, 35f);
		addChild(BkGroundLoading, 0);

		// Without this, the layer would not receive ccTouchesEnded.
		setIsTouchEnabled(true);

		// Black layer covering the whole 320x480 area with alpha 167 of 255 (about 65%). At z 1 it
		// darkens both backgrounds beneath store.png.
		CCColorLayer TransParant1 = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0,
				167), 320f, 480f);
		TransParant1.setPosition(0f, 0f);
		addChild(TransParant1, 1);

		CCSprite appstore = CCSprite.sprite("store.png");
		appstore.setPosition(160f, 240f);
		addChild(appstore, 1);

		GoogleError = CCSprite.sprite("googleplayerror.png");
		GoogleError.setPosition(480f, 450f);
		GoogleError.setScale(2.0f);
		GoogleError.setVisible(false);
		addChild(GoogleError, 17);

		// The points must be set before InitAnimatedCoins and InitPlanes_Owned run, because both
		// methods read them to place sprites.
		MoreDiscountPoint = CGPoint.ccp(65, 92);
		MegaDiscountPoint = CGPoint.ccp(251, 152);
		LazyAchieverPoint = CGPoint.ccp(64, 201);
		MoreWingsPoint = CGPoint.ccp(64, 300);
		LockPickerPoint = CGPoint.ccp(248, 300);
		XP10Point = CGPoint.ccp(65, 379);
		XP20Point = CGPoint.ccp(156, 379);
		XP40Point = CGPoint.ccp(248, 379);
		RestorePoint = CGPoint.ccp(255, 30);

		// Animated coins

		CCSpriteSheet ButtonMgr = CCSpriteSheet.spriteSheet("buttons.png", 30);
		// Added at z 7 with tag 1, so the coins and buttons batched in this sheet draw above the z
		// 6 plane and marker sheets.
		addChild(ButtonMgr, 7, 1);

		// The order here matters: the coins need the points above, and FillInOwned at the end
		// needs the markers that InitPlanes_Owned creates.
		InitAnimatedCoins(ButtonMgr);
		InitPlanes_Owned();

		this.BackButton = CCSprite
				.sprite(ButtonMgr, CGRect.make(0, 47, 180, 46));
		BackButton.setScale(0.8f);
		// setScaleX overrides only the x part of the earlier setScale(0.8f). The 180x46 rectangle
		// therefore draws at about 117x37.
		BackButton.setScaleX(0.65f);
		BackButton.setPosition(72f, 27f);
		ButtonMgr.addChild(BackButton, 2);

		this.BackTxt = CCSprite
				.sprite(ButtonMgr, CGRect.make(190, 49, 63, 21));
		BackTxt.setScale(0.8f);
		BackTxt.setPosition(70f, 31f);
		ButtonMgr.addChild(BackTxt, 3);

		// Reuses the back button's rectangle at 0.70 by 0.8, about 126x37, centred in the
		// bottom-right half. The tap rectangle in ccTouchesEnded covers that same half.
		CCSprite TapjoyButton = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,
				180, 46));
		TapjoyButton.setPosition(250f, 27f);
		TapjoyButton.setScaleX(0.70f);
		TapjoyButton.setScaleY(0.8f);
		ButtonMgr.addChild(TapjoyButton, 2);

		CCSprite TapjoyButtonTxt = CCSprite.sprite(ButtonMgr, CGRect.make(72,
				368, 84, 19));
		TapjoyButtonTxt.setPosition(261f, 29f);
		ButtonMgr.addChild(TapjoyButtonTxt, 5);

		CCSprite TapjoyButtonGetTxt = CCSprite.sprite(ButtonMgr, CGRect.make(
				238, 436, 29, 22));
		TapjoyButtonGetTxt.setPosition(209f, 30f);
		TapjoyButtonGetTxt.setScale(0.9f);
		ButtonMgr.addChild(TapjoyButtonGetTxt, 5);

		// Runs last so that markers for items already bought are visible on the first frame.
		FillInOwned();
	}

	/**
	 * Builds eight coin sprites, one beside each priced item. Each runs a seven-frame spin (0.7 s
	 * at 0.1 s per frame) between two idle moves, so the coins flash one after another on a shared
	 * repeating period.
	 */
	private void InitAnimatedCoins(CCSpriteSheet ButtonMgr) {

		// The index picks both the item the coin sits beside and its base delay; every value from
		// 0 to 7 has its own branch.
		for (int i = 0; i < 8; i++) {
			CCSprite Coin = CCSprite.sprite(ButtonMgr,
					CGRect.make(158, 359, 34, 34));

			// Each coin builds its own animation object, so no frame list is shared between
			// sprites.
			CCAnimation CoinAnimation = CCAnimation.animation(
					"CoinAnimation", 0.1f);
			CoinAnimation.addFrame(ButtonMgr.getTexture(),
					CGRect.make(158, 359, 34, 34));
			CoinAnimation.addFrame(ButtonMgr.getTexture(),
					CGRect.make(198, 359, 34, 34));
			CoinAnimation.addFrame(ButtonMgr.getTexture(),
					CGRect.make(238, 359, 34, 34));
			CoinAnimation.addFrame(ButtonMgr.getTexture(),
					CGRect.make(158, 399, 34, 34));
			CoinAnimation.addFrame(ButtonMgr.getTexture(),
					CGRect.make(198, 399, 34, 34));
			CoinAnimation.addFrame(ButtonMgr.getTexture(),
					CGRect.make(238, 399, 34, 34));
			// The seventh frame repeats the first, so each spin ends on the resting face that the
			// sprite shows while it waits.
			CoinAnimation.addFrame(ButtonMgr.getTexture(),
					CGRect.make(158, 359, 34, 34));

			// This default applies only to an index with no branch. Any coin added beyond eight
			// needs its own branch, or the default of 2 gives 4.1 s of waiting and a negative
			// remainder.
			float time = 2f;

			if (i == 0) {
				Coin.setPosition(XP10Point.x + 34f, XP10Point.y - 9f);
				time = 0.6f;
			} else if (i == 1) {
				Coin.setPosition(XP20Point.x + 44f, XP20Point.y - 9f);
				time = 0.73f;
			} else if (i == 2) {
				Coin.setPosition(XP40Point.x + 54f, XP40Point.y - 9f);
				time = 0.83f;
			} else if (i == 3) {
				Coin.setPosition(MoreWingsPoint.x + 37f, MoreWingsPoint.y - 12f);
				time = 0.68f;
			} else if (i == 4) {
				Coin.setPosition(LazyAchieverPoint.x + 48f,
						LazyAchieverPoint.y - 11f);
				time = 0.92f;
			} else if (i == 5) {
				Coin.setPosition(LockPickerPoint.x + 34f,
						LockPickerPoint.y - 12f);
				time = 0.92f;
			} else if (i == 6) {
				Coin.setPosition(MoreDiscountPoint.x + 46f,
						MoreDiscountPoint.y - 12f);
				time = 0.92f;
			} else if (i == 7) {
				Coin.setPosition(MegaDiscountPoint.x + 53f,
						MegaDiscountPoint.y - 11f);
				time = 1.15f;
			}

			// The base delay is stretched by 1.5 times its excess over 0.6. For example, 0.92
			// gives 0.92 + 1.5 x 0.32 = 1.4 s before the spin and 0.6 s after it; 0.6 stays 0.6
			// with 1.4 s after; 1.15 gives 1.975 s with 0.025 s after.
			float delay = 1.5f;
			time = time + delay * (time - 0.6f);
			// before + after is always 2.0, so every coin repeats every 2.7 s and the coins stay
			// in step. A base delay above about 1.16 would make the remainder negative.
			float timeleft = 2.0f - time;

			CCIntervalAction action = CCAnimate.action(CoinAnimation);

			CCIntervalAction dummymoveactionbefore = CCMoveBy.action(time,
					CGPoint.ccp(0f, 0f));
			CCIntervalAction dummymoveactionafter = CCMoveBy.action(timeleft,
					CGPoint.ccp(0f, 0f));

			// The zero-distance moves only take up time, placing the spin at the coin's offset
			// within each 2.7 s loop.
			Coin.runAction(CCRepeatForever.action(CCSequence
					.actions(dummymoveactionbefore, action,
							dummymoveactionafter)));
			ButtonMgr.addChild(Coin, 2);
		}
	}

	/**
	 * Creates two sheets at z 6 with tags 2 and 3. It then builds the nine hidden owned markers
	 * and five plane sprites, each plane looping a banking animation.
	 */
	private void InitPlanes_Owned() {

		CCSpriteSheet TranspMgr = CCSpriteSheet
				.spriteSheet("transparant.png", 30);
		addChild(TranspMgr, 6, 2);

		CCSpriteSheet PayPalMgr = CCSpriteSheet.spriteSheet("paypal.png", 30);
		addChild(PayPalMgr, 6, 3);

		// Every sprite built from PayPalMgr must be added to that same sheet, because a sheet only
		// draws children that use its texture.
		OwnedXP10 = CCSprite.sprite(PayPalMgr, CGRect.make(437, 3, 58, 49));
		OwnedXP10 = CCSprite.sprite(PayPalMgr, CGRect.make(437, 3, 58, 49));
		OwnedXP20 = CCSprite.sprite(PayPalMgr, CGRect.make(437, 3, 58, 49));
		OwnedXP40 = CCSprite.sprite(PayPalMgr, CGRect.make(437, 3, 58, 49));
		OwnedLockPicker = CCSprite.sprite(PayPalMgr, CGRect.make(437, 3, 58, 49));
		OwnedMoreWings = CCSprite.sprite(PayPalMgr, CGRect.make(437, 3, 58, 49));
		OwnedLazyAchiever = CCSprite.sprite(PayPalMgr, CGRect.make(437, 3, 58, 49));
		OwnedNoAds = CCSprite.sprite(PayPalMgr, CGRect.make(437, 3, 58, 49));
		OwnedMoreDiscount = CCSprite.sprite(PayPalMgr, CGRect.make(437, 3, 58, 49));
		OwnedMegaDiscount = CCSprite.sprite(PayPalMgr, CGRect.make(437, 3, 58, 49));

		OwnedXP10.setVisible(false);
		OwnedXP20.setVisible(false);
		OwnedXP40.setVisible(false);
		OwnedLockPicker.setVisible(false);
		OwnedMoreWings.setVisible(false);
		OwnedLazyAchiever.setVisible(false);
		OwnedNoAds.setVisible(false);
		OwnedMoreDiscount.setVisible(false);
		OwnedMegaDiscount.setVisible(false);


		PayPalMgr.addChild(OwnedXP10, 3);
		PayPalMgr.addChild(OwnedXP20, 3);
		PayPalMgr.addChild(OwnedXP40, 3);
		PayPalMgr.addChild(OwnedLockPicker, 3);
		PayPalMgr.addChild(OwnedMoreWings, 3);
		PayPalMgr.addChild(OwnedLazyAchiever, 3);
		PayPalMgr.addChild(OwnedNoAds, 3);
		PayPalMgr.addChild(OwnedMoreDiscount, 3);
		PayPalMgr.addChild(OwnedMegaDiscount, 3);

		// Each marker is centred on its item point, so it covers the same tile that the tap
		// rectangle tests.
		OwnedXP10.setPosition(XP10Point);
		OwnedXP20.setPosition(XP20Point);
		OwnedXP40.setPosition(XP40Point);
		OwnedLockPicker.setPosition(LockPickerPoint);
		OwnedMoreWings.setPosition(MoreWingsPoint);
		OwnedLazyAchiever.setPosition(LazyAchieverPoint);
		OwnedMoreDiscount.setPosition(MoreDiscountPoint);
		OwnedMegaDiscount.setPosition(MegaDiscountPoint);

		// Plane 1
		Plane1Sprite = CCSprite.sprite(TranspMgr,
				CGRect.make(194, 68, 62, 56));

		// Sixteen frames at 0.1 s make a 1.6 s loop. The widths go 33 up to 62 and back down to
		// 42, so the repeat returns to the 33-wide first frame without showing any frame twice in
		// a row.
		CCAnimation PlaneAnimation = CCAnimation.animation("PlaneAnimation",
				0.1f);
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(2, 374, 33, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(37, 374, 42, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(81, 374, 50, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(134, 374, 58, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(194, 374, 62, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(257, 374, 58, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(317, 374, 51, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(371, 374, 42, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(415, 374, 33, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(371, 374, 42, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(317, 374, 51, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(257, 374, 58, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(194, 374, 62, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(134, 374, 58, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(81, 374, 50, 57));
		PlaneAnimation.addFrame(TranspMgr.getTexture(),
				CGRect.make(37, 374, 42, 57));

		CCIntervalAction action = CCAnimate.action(PlaneAnimation);
		Plane1Sprite.runAction(CCRepeatForever.action(action));

		TranspMgr.addChild(Plane1Sprite, 2);

		// Plane 2
		Plane2Sprite = CCSprite.sprite(TranspMgr,
				CGRect.make(194, 68, 62, 56));

		// Same frame layout as the first plane, using the next strip down the sheet.
		CCAnimation PlaneAnimation2 = CCAnimation.animation("PlaneAnimation2",
				0.1f);
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(2, 435, 33, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(37, 435, 42, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(81, 435, 50, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(134, 435, 58, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(194, 435, 62, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(257, 435, 58, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(317, 435, 51, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(371, 435, 42, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(415, 435, 33, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(371, 435, 42, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(317, 435, 51, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(257, 435, 58, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(194, 435, 62, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(134, 435, 58, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(81, 435, 50, 56));
		PlaneAnimation2.addFrame(TranspMgr.getTexture(),
				CGRect.make(37, 435, 42, 56));

		CCIntervalAction action2 = CCAnimate.action(PlaneAnimation2);
		Plane2Sprite.runAction(CCRepeatForever.action(action2));

		TranspMgr.addChild(Plane2Sprite, 2);

		// Plane 3
		Plane3Sprite = CCSprite.sprite(TranspMgr,
				CGRect.make(194, 68, 62, 56));

		CCAnimation PlaneAnimation3 = CCAnimation.animation("PlaneAnimation3",
				0.1f);
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(2, 492, 33, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(37, 492, 42, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(81, 492, 50, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(134, 492, 58, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(194, 492, 62, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(257, 492, 58, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(317, 492, 51, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(371, 492, 42, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(415, 492, 33, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(371, 492, 42, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(317, 492, 51, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(257, 492, 58, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(194, 492, 62, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(134, 492, 58, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(81, 492, 50, 56));
		PlaneAnimation3.addFrame(TranspMgr.getTexture(),
				CGRect.make(37, 492, 42, 56));

		CCIntervalAction action3 = CCAnimate.action(PlaneAnimation3);
		Plane3Sprite.runAction(CCRepeatForever.action(action3));

		TranspMgr.addChild(Plane3Sprite, 2);

		// Plane 4
		Plane4Sprite = CCSprite.sprite(TranspMgr, CGRect.make(644, 518, 62, 58));

		CCAnimation PlaneAnimation4 = CCAnimation.animation("PlaneAnimation4",
				0.1f);
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(452, 518, 33, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(487, 518, 42, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(531, 518, 50, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(584, 518, 58, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(644, 518, 62, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(707, 518, 58, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(767, 518, 51, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(821, 518, 42, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(865, 518, 33, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(821, 518, 42, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(767, 518, 51, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(707, 518, 58, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(644, 518, 62, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(584, 518, 58, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(531, 518, 50, 58));
		PlaneAnimation4.addFrame(TranspMgr.getTexture(),
				CGRect.make(487, 518, 42, 58));

		CCIntervalAction action4 = CCAnimate.action(PlaneAnimation4);
		Plane4Sprite.runAction(CCRepeatForever.action(action4));

		TranspMgr.addChild(Plane4Sprite, 2);

		// Plane 5
		Plane5Sprite = CCSprite.sprite(TranspMgr, CGRect.make(619, 577, 62, 56));

		CCAnimation PlaneAnimation5 = CCAnimation.animation("PlaneAnimation5",
				0.1f);
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(427, 577, 33, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(462, 577, 42, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(506, 577, 50, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(559, 577, 58, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(619, 577, 62, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(682, 577, 58, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(742, 577, 51, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(796, 577, 42, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(840, 577, 33, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(796, 577, 42, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(742, 577, 51, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(682, 577, 58, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(619, 577, 62, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(559, 577, 58, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(506, 577, 50, 56));
		PlaneAnimation5.addFrame(TranspMgr.getTexture(),
				CGRect.make(462, 577, 42, 56));

		CCIntervalAction action5 = CCAnimate.action(PlaneAnimation5);
		Plane5Sprite.runAction(CCRepeatForever.action(action5));

		TranspMgr.addChild(Plane5Sprite, 2);

		// All five planes share one spot, which is why visit must hide the other four.
		Plane1Sprite.setPosition(132f, 270f + 28f);
		Plane2Sprite.setPosition(132f, 270f + 28f);
		Plane3Sprite.setPosition(132f, 270f + 28f);
		Plane4Sprite.setPosition(132f, 270f + 28f);
		Plane5Sprite.setPosition(132f, 270f + 28f);

		// All planes stay hidden until the first visit shows plane 1.
		Plane1Sprite.setVisible(false);
		Plane2Sprite.setVisible(false);
		Plane3Sprite.setVisible(false);
		Plane4Sprite.setVisible(false);
		Plane5Sprite.setVisible(false);

	}

	/**
	 * Copies the eight purchase flags from GameManager onto the matching markers. Each call shows
	 * or hides every marker from the current flags, so repeated calls are harmless.
	 */
	void FillInOwned() {

		OwnedXP10.setVisible(GameManager.sharedDirector().xp10boughed);
		OwnedXP20.setVisible(GameManager.sharedDirector().xp20boughed);
		OwnedXP40.setVisible(GameManager.sharedDirector().xp40boughed);
		OwnedLockPicker.setVisible(GameManager.sharedDirector().lockpickerboughed);
		OwnedMoreWings.setVisible(GameManager.sharedDirector().morewingsboughed);
		OwnedLazyAchiever.setVisible(GameManager.sharedDirector().lazyachieverboughed);
		OwnedMoreDiscount.setVisible(GameManager.sharedDirector().morediscountboughed);
		OwnedMegaDiscount.setVisible(GameManager.sharedDirector().megadiscountboughed);

	}

	/**
	 * Runs before each draw, advancing PPTick and the plane rotation before the children are
	 * drawn.
	 */
	public void visit(GL10 gl) {

		if (PPTick >= 0) {
			PPTick--;
		}

		if (PPTick == 0) {
			PPTick = -1;
		}

		// Visibility changes only at counts 0, 100, 200, 300 and 400, and holds between them.
		// Plane 1 shows for counts 0 to 99, and plane 5 shows from 400 through the wrap at 500.
		if (AnimCount == 0) {

			Plane1Sprite.setVisible(true);
			Plane2Sprite.setVisible(false);
			Plane3Sprite.setVisible(false);
			Plane4Sprite.setVisible(false);
			Plane5Sprite.setVisible(false);
		} else if (AnimCount == 0 + 100) {

			Plane1Sprite.setVisible(false);
			Plane2Sprite.setVisible(true);
			Plane3Sprite.setVisible(false);
			Plane4Sprite.setVisible(false);
			Plane5Sprite.setVisible(false);
		} else if (AnimCount == 0 + 100 * 2) {

			Plane1Sprite.setVisible(false);
			Plane2Sprite.setVisible(false);
			Plane3Sprite.setVisible(true);
			Plane4Sprite.setVisible(false);
			Plane5Sprite.setVisible(false);
		} else if (AnimCount == 0 + 100 * 3) {

			Plane1Sprite.setVisible(false);
			Plane2Sprite.setVisible(false);
			Plane3Sprite.setVisible(false);
			Plane4Sprite.setVisible(true);
			Plane5Sprite.setVisible(false);
		} else if (AnimCount == 0 + 100 * 4) {

			Plane1Sprite.setVisible(false);
			Plane2Sprite.setVisible(false);
			Plane3Sprite.setVisible(false);
			Plane4Sprite.setVisible(false);
			Plane5Sprite.setVisible(true);
		}

		// At 500 the count becomes -1, and the increment below makes it 0, so the next visit shows
		// plane 1 again. Timing is counted in frames, so the rotation speed follows the frame
		// rate.
		if (AnimCount >= 500) {
			AnimCount = -1;
		}

		AnimCount++;

		// Called after the visibility changes, so the new plane appears in this same frame.
		super.visit(gl);
	}

	/**
	 * Handles a finished touch. The tap is tested against the back area first, then the item
	 * rectangles, then the PlayHaven button. It always returns true.
	 */
	public boolean ccTouchesEnded(MotionEvent event) {

		CGPoint point = CGPoint.ccp(event.getX(), event.getY());

		// Converts the screen point, whose origin is top-left, into GL coordinates with the origin
		// bottom-left, matching the sprite positions and rectangles.
		point = CCDirector.sharedDirector().convertToGL(point);

		// A tap while the error is showing only dismisses it, so an item can't be bought through
		// the message.
		if (GoogleError.getVisible()) {

			GoogleError.setVisible(false);
		} else {
			// The bottom-left quarter of the bottom strip, x below 160 and y below 60.
			if (point.y < 60f && point.x < 160f) { // Back button..

				SoundManager.sharedDirector().PlayMenuClick();

				CCScene scene;

				if (mNextScene == ENextSceneType.EPlaneConfig) {
					
					scene = ConfigurePlaneScene.scene();
					CCDirector.sharedDirector().replaceScene(scene);
					// Touch input is turned off right after the replacement so this layer handles
					// no further taps while it leaves.
					this.setIsTouchEnabled(false);
				} else if (mNextScene == ENextSceneType.EChooseLevel){
					
					scene = ChooseLevelScene.scene();
					CCDirector.sharedDirector().replaceScene(scene);
					this.setIsTouchEnabled(false);
				} else if (mNextScene == ENextSceneType.EChoosePlaneScene){
					
					scene = ChoosePlaneScene.scene(ENextSceneType.EDefault);
					CCDirector.sharedDirector().replaceScene(scene);
					this.setIsTouchEnabled(false);
				} else {
					scene = MenuScene.scene();
					CCDirector.sharedDirector().replaceScene(scene);
					this.setIsTouchEnabled(false);
				}
			} else {
				
				// Asked once per tap, so availability is checked afresh each time rather than
				// cached.
				boolean inappsAvailable = ((activity) (CCDirector
						.sharedDirector().getActivity())).HasGoogleInApps();

				// Start by checking for some simple items
				CGRect MoreDiscountPointRect = CGRect.make(
						MoreDiscountPoint.x - 45, MoreDiscountPoint.y - 30, 90,
						60);
				CGRect MegaDiscountPointRect = CGRect.make(
						MegaDiscountPoint.x - 45, MegaDiscountPoint.y - 30, 90,
						60);
				CGRect LazyAchieverPointRect = CGRect.make(
						LazyAchieverPoint.x - 45, LazyAchieverPoint.y - 30, 90,
						60);
				CGRect MoreWingsPointRect = CGRect.make(
						MoreWingsPoint.x - 45, MoreWingsPoint.y - 30, 90, 60);
				CGRect LockPickerPointRect = CGRect.make(
						LockPickerPoint.x - 45, LockPickerPoint.y - 30, 90, 60);
				CGRect XP10PointRect = CGRect.make(XP10Point.x - 45,
						XP10Point.y - 30, 90, 60);
				CGRect XP20PointRect = CGRect.make(XP20Point.x - 45,
						XP20Point.y - 30, 90, 60);
				CGRect XP40PointRect = CGRect.make(XP40Point.x - 45,
						XP40Point.y - 30, 90, 60);
				// Covers x 160 to 320 and y 0 to 60, the bottom-right half of the strip. The left
				// half has already gone to the back branch.
				CGRect TapJoyButtonRect = CGRect
						.make(320 * 0.5f, 0, 160 * 1f, 60);

				// Checked in order, and the first rectangle containing the point wins.
				if (CGRect.containsPoint(MoreDiscountPointRect, point)) {

					// Taps on an item already bought are ignored entirely, with no sound and no
					// purchase request.
					if (!GameManager.sharedDirector().morediscountboughed) {

						SoundManager.sharedDirector().PlayMenuClick();

						// Without in-app support the error sprite shows instead. Otherwise the
						// activity receives this item's fixed code, 4; the later items send 3, 1,
						// 5, 2, 6, 7 and 8 in check order.
						if (!inappsAvailable) {

							GoogleError.setVisible(true);
						} else {

							((activity) (CCDirector.sharedDirector()
									.getActivity())).BuyButtonPressed(4);
						}
					}

				} else if (CGRect.containsPoint(MegaDiscountPointRect, point)) {

					if (!GameManager.sharedDirector().megadiscountboughed) {

						SoundManager.sharedDirector().PlayMenuClick();

						if (!inappsAvailable) {

							GoogleError.setVisible(true);
						} else {

							((activity) (CCDirector.sharedDirector()
									.getActivity())).BuyButtonPressed(3);
						}
					}

				} else if (CGRect.containsPoint(LazyAchieverPointRect, point)) {

					if (!GameManager.sharedDirector().lazyachieverboughed) {

						SoundManager.sharedDirector().PlayMenuClick();

						if (!inappsAvailable) {

							GoogleError.setVisible(true);
						} else {

							((activity) (CCDirector.sharedDirector()
									.getActivity())).BuyButtonPressed(1);
						}
					}

				} else if (CGRect.containsPoint(MoreWingsPointRect, point)) {

					if (!GameManager.sharedDirector().morewingsboughed) {

						SoundManager.sharedDirector().PlayMenuClick();

						if (!inappsAvailable) {

							GoogleError.setVisible(true);
						} else {

							((activity) (CCDirector.sharedDirector()
									.getActivity())).BuyButtonPressed(5);
						}
					}

				} else if (CGRect.containsPoint(LockPickerPointRect, point)) {

					if (!GameManager.sharedDirector().lockpickerboughed) {

						SoundManager.sharedDirector().PlayMenuClick();

						if (!inappsAvailable) {

							GoogleError.setVisible(true);
						} else {

							((activity) (CCDirector.sharedDirector()
									.getActivity())).BuyButtonPressed(2);
						}
					}

				} else if (CGRect.containsPoint(XP10PointRect, point)) {

					if (!GameManager.sharedDirector().xp10boughed) {

						SoundManager.sharedDirector().PlayMenuClick();

						if (!inappsAvailable) {

							GoogleError.setVisible(true);
						} else {

							((activity) (CCDirector.sharedDirector()
									.getActivity())).BuyButtonPressed(6);
						}
					}

				} else if (CGRect.containsPoint(XP20PointRect, point)) {

					if (!GameManager.sharedDirector().xp20boughed) {

						SoundManager.sharedDirector().PlayMenuClick();

						if (!inappsAvailable) {

							GoogleError.setVisible(true);
						} else {

							((activity) (CCDirector.sharedDirector()
									.getActivity())).BuyButtonPressed(7);
						}
					}

				} else if (CGRect.containsPoint(XP40PointRect, point)) {

					if (!GameManager.sharedDirector().xp40boughed) {

						SoundManager.sharedDirector().PlayMenuClick();

						if (!inappsAvailable) {

							GoogleError.setVisible(true);
						} else {

							((activity) (CCDirector.sharedDirector()
									.getActivity())).BuyButtonPressed(8);
						}
					}

				} else if (CGRect.containsPoint(TapJoyButtonRect, point)) {

					((activity) (CCDirector.sharedDirector().getActivity()))
							.ShowPlayHaven(10);
				}
			}
		}

		// Returning true marks the touch as handled by this layer.
		return true;
	}

	/**
	 * PayPal paid for StoreItemInProgress: it is owned from now on and its marker shows.
	 */
	public void PayPalSucceeded(String transactionID, String paymentStatus) {

		// Only the item stored in StoreItemInProgress is marked bought. ENone and any other value
		// fall to default, leaving every flag unchanged.
		switch (StoreItemInProgress) {
		case ELazyAchiever:
			GameManager.sharedDirector().lazyachieverboughed = true;
			break;
		case ELockPicker:
			GameManager.sharedDirector().lockpickerboughed = true;
			break;
		case EMegaDiscount:
			GameManager.sharedDirector().megadiscountboughed = true;
			break;
		case EMoreDiscount:
			GameManager.sharedDirector().morediscountboughed = true;
			break;
		case EMoreWings:
			GameManager.sharedDirector().morewingsboughed = true;
			break;
		case EXP10:
			GameManager.sharedDirector().xp10boughed = true;
			break;
		case EXP20:
			GameManager.sharedDirector().xp20boughed = true;
			break;
		case EXP40:
			GameManager.sharedDirector().xp40boughed = true;
			break;
		default:
			break;
		}

		// Refreshes the markers before clearing the item, so the new purchase shows at once.
		FillInOwned();
		StoreItemInProgress = EStoreItem.ENone;
	}

	public void PayPalFailed(String paymentStatus, String correlationID,
			String transactionID, String errorID, String errorMessage) {

		// The failure reuses the purchasing error sprite, and the item is cleared so a later
		// success callback marks nothing.
		GoogleError.setVisible(true);
		StoreItemInProgress = EStoreItem.ENone;
	}

	public void PayPalCanceled(String paymentStatus) {

		// A cancel clears the item without showing any message.
		StoreItemInProgress = EStoreItem.ENone;
	}

	private boolean NetWorkAvailable() {

		// Asks the hosting activity whether the network is available; it casts the director's
		// activity to the game's activity type.
		return ((activity) CCDirector.sharedDirector().getActivity())
				.isNetworkAvailable();
	}

	public void onExit() {

		// Cleared before the layer leaves, so GameManager no longer reaches a store that is off
		// screen. super.onExit must still run to complete cocos2d's normal exit handling for this
		// node.
		GameManager.sharedDirector().AppStoreScenePtr = null;
		super.onExit();
	}
}
