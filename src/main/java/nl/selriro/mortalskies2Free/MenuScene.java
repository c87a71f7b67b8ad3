/*
 * Builds the main-menu layer: a carousel of five menu items stepped with left and right arrows,
 * plus store, offer and rewarded-video buttons, all drawn from one sprite sheet. The constructor
 * creates every sprite, then calls HandleMenuItemChange to lay out the carousel from GameManager's
 * shared CurentItem. Because CurentItem lives in GameManager rather than in this layer, a newly
 * built menu reopens on the last chosen item. onEnter mirrors the left arrow (found through tags 1
 * and 876) and refreshes the video button. ccTouchesEnded hit-tests fixed rectangles and then
 * replaces the scene, asks the activity for an offer, or steps the carousel.
 */
package nl.selriro.mortalskies2Free;

import android.view.MotionEvent;

import com.chartboost.sdk.Chartboost;

import nl.selriro.mortalskies2Free.EMenuItem.EAchievementColor;
import nl.selriro.mortalskies2Free.EMenuItem.EMenuItem;
import nl.selriro.mortalskies2Free.EMenuItem.ENextSceneType;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCScaleBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * Touch-enabled layer. All layout uses absolute coordinates rather than values derived from the
 * window size.
 */
public class MenuScene  extends CCLayer 
{

	/**
	 * Shown only while Chartboost reports a cached rewarded video. ccTouchesEnded checks this
	 * visibility, so taps on the hidden button do nothing.
	 */
	CCSprite MoreGames;

	/**
	 * The five item backgrounds share the sheet frame (0,47,180,46). HandleMenuItemChange sets
	 * their position, scale and visibility, and it shows at most three at a time.
	 */
	CCSprite ButtonNewGame;
	CCSprite ButtonOptions;
	CCSprite ButtonHighScores;
	CCSprite ButtonAchievements;
	CCSprite ButtonHelp;

	CCSprite SelectedButton;

	/**
	 * Text sprites paired one to one with the item backgrounds. Each uses its own sheet region and
	 * sits at z 5, above the z 2 backgrounds.
	 */
	CCSprite ButtonNewGameTxt;
	CCSprite ButtonOptionsTxt;
	CCSprite ButtonHighScoresTxt;
	CCSprite ButtonAchievementsTxt;
	CCSprite ButtonHelpTxt;

	/**
	 * Factory that wraps a new layer in a fresh CCScene, so callers receive a scene ready for
	 * CCDirector.replaceScene.
	 */
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		CCLayer layer = new MenuScene();
		scene.addChild(layer);
		return(scene);
	}
	/**
	 * Build order matters: the sheet and all button and text fields must exist before
	 * HandleMenuItemChange runs. The start-of-menu checks at the end then run once for each menu
	 * instance.
	 */
	protected MenuScene()
	{
		CCDirector.sharedDirector().winSize();

		CCSprite background = CCSprite.sprite("Default.png");
		background.setPosition(160, 240);
		addChild(background,0);

		CCSprite BkGroundLoading = CCSprite.sprite("loadingbackground.png");
		BkGroundLoading.setPosition(162, 35);
		addChild(BkGroundLoading,0);

		// Without this, ccTouchesEnded would receive no touches.
		this.setIsTouchEnabled(true);

		MoreGames = CCSprite.sprite("moregames.png");
		MoreGames.setPosition(75, 405);
		MoreGames.setScaleX(0.78f);
		MoreGames.setScaleY(0.80f);
		addChild(MoreGames,0);
		MoreGames.setVisible(false);
		
		// Scaling by 0.9 and then by the reverse, a factor of 1/0.9, returns to the start size.
		// For example, 0.78 goes to 0.702 and back to 0.78 once a second, so the endless loop
		// never drifts.
		CCIntervalAction ActionScaleMin = CCScaleBy.action(0.5f,0.9f);
		CCSequence Act1 = CCSequence.actions(ActionScaleMin, ActionScaleMin.reverse());

    	MoreGames.runAction(CCRepeatForever.action(Act1));

    	// If no video is cached, one is requested. The button stays hidden until a later onEnter
    	// finds the video ready.
    	if (Chartboost.hasRewardedVideo("Default")) {
			MoreGames.setVisible(true);
    	}
		else {
    		MoreGames.setVisible(false);
			Chartboost.cacheRewardedVideo("Default");
    	}

		// Tag 1 is how onEnter finds this sheet again. Every later sprite is a child of it, so all
		// of them draw from buttons.png.
		CCSpriteSheet ButtonMgr = CCSpriteSheet.spriteSheet("buttons.png", 30);
		 addChild(ButtonMgr,5,1);

	       // Right arrow: four frames at 0.15 s each, so the loop takes 0.6 s.
	       CCSprite NextButton = CCSprite.sprite(ButtonMgr,CGRect.make(8, 252, 53, 46));
	       NextButton.setPosition(245, 40);
	       ButtonMgr.addChild(NextButton, 10);
	       
	       CCAnimation NextAnimation = CCAnimation.animation("NextAnimation", 0.15f);
	       NextAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(8, 252, 53, 46));
	       NextAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(63, 252, 53, 46));
	       NextAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(118, 252, 53, 46));
	       NextAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(173, 252, 53, 46));
	       
	       CCIntervalAction NextAnimateAction = CCAnimate.action(NextAnimation);
	       NextButton.runAction(CCRepeatForever.action(NextAnimateAction));
	       
	       // Prev Button (flipped in onEnter, looked up by this tag)
	       int PrevButtonID = 876;
	       // The left arrow uses the same unflipped frames as the right arrow. It is mirrored in
	       // onEnter, where it is found by tag 876.
	       CCSprite PrevButton = CCSprite.sprite(ButtonMgr,CGRect.make(8, 252, 53, 46));
	       PrevButton.setPosition(76, 40);
	       ButtonMgr.addChild(PrevButton,10,PrevButtonID);
	       
	       // Each arrow gets its own animation and action objects so that each can run its own
	       // endless loop.
	       CCAnimation PrevAnimation = CCAnimation.animation("NextAnimation", 0.15f);
	       PrevAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(8, 252, 53, 46));
	       PrevAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(63, 252, 53, 46));
	       PrevAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(118, 252, 53, 46));
	       PrevAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(173, 252, 53, 46));
	       
	       CCIntervalAction PrevAnimateAction = CCAnimate.action(PrevAnimation);
	       PrevButton.runAction(CCRepeatForever.action(PrevAnimateAction));
	           
	           // New game button
	           ButtonNewGame = CCSprite.sprite(ButtonMgr,CGRect.make(0, 47, 180, 46));
	       	ButtonNewGame.setPosition(160, 60);
	       	ButtonMgr.addChild(ButtonNewGame,2);
	       	
	       	// Options button
	       	ButtonOptions = CCSprite.sprite(ButtonMgr,CGRect.make(0, 47, 180, 46));
	       	ButtonOptions.setPosition(160,60);
	       	ButtonMgr.addChild(ButtonOptions,2);
	       	
	       	// High Scores button
	       	ButtonHighScores = CCSprite.sprite(ButtonMgr,CGRect.make(0, 47, 180, 46));
	       	ButtonHighScores.setPosition(160,60);
	       	ButtonMgr.addChild(ButtonHighScores,2);
	       	
	       	// Achievements button
	       	ButtonAchievements = CCSprite.sprite(ButtonMgr,CGRect.make(0, 47, 180, 46));
	       	ButtonAchievements.setPosition(160,60);
	       	ButtonMgr.addChild(ButtonAchievements,2);
	       	
	       	// Help button
	       	ButtonHelp = CCSprite.sprite(ButtonMgr,CGRect.make(0, 47, 180, 46));
	       	ButtonHelp.setPosition(160,60);
	       	ButtonMgr.addChild(ButtonHelp,2);
	       	
	       	
	       	// selected button
	       	SelectedButton = CCSprite.sprite(ButtonMgr,CGRect.make(0, 94, 180, 46));
	       	SelectedButton.setPosition(160,60);
	       	SelectedButton.setVisible(false);
	       	ButtonMgr.addChild(SelectedButton,3);
	       	
	       	
	       	//// TEXT
	       	
	       	// New game
	       	ButtonNewGameTxt = CCSprite.sprite(ButtonMgr,CGRect.make(30, 189, 117, 21));
	       	ButtonNewGameTxt.setPosition(160,60);
	       	ButtonMgr.addChild(ButtonNewGameTxt,5);
	       	
	       	// Options
	       	ButtonOptionsTxt = CCSprite.sprite(ButtonMgr,CGRect.make(147, 189, 97, 21));
	       	ButtonOptionsTxt.setPosition(160,60);
	       	ButtonMgr.addChild(ButtonOptionsTxt,5);
	       	
	       	// High Scores
	       	ButtonHighScoresTxt = CCSprite.sprite(ButtonMgr,CGRect.make(18, 211, 139, 21));
	       	ButtonHighScoresTxt.setPosition(160,60);
	       	ButtonMgr.addChild(ButtonHighScoresTxt,5);
	       	
	       	// Achievements
	       	ButtonAchievementsTxt = CCSprite.sprite(ButtonMgr,CGRect.make(0, 232, 167, 20));
	       	ButtonAchievementsTxt.setPosition(160,60);
	       	ButtonMgr.addChild(ButtonAchievementsTxt,5);
	       	
	       	// Help
	       	ButtonHelpTxt = CCSprite.sprite(ButtonMgr,CGRect.make(192, 92, 59, 21));
	       	ButtonHelpTxt.setPosition(160,60);
	       	ButtonMgr.addChild(ButtonHelpTxt,5);
	       	
	       	
	       	// Passing false, false lays out the stored CurentItem without stepping it. The call
	       	// needs every field above to be assigned, because it touches all ten sprites.
	       	HandleMenuItemChange(false, false);
	       	
	        // setScale sets both axes and setScaleY then overrides y, so the arrows end at 0.8
	        // wide by 0.9 tall.
	        PrevButton.setScale(0.8f);
	        NextButton.setScale(0.8f);
	        
	        PrevButton.setScaleY(0.9f);
	        NextButton.setScaleY(0.9f);
	        
	        SelectedButton.setScale(0.8f);
	        

	       	// Store button
	       	CCSprite StoreButton = CCSprite.sprite(ButtonMgr,CGRect.make(0, 47, 180, 46));
	       	StoreButton.setPosition(250,108);
	       	StoreButton.setScaleX(0.7f); 
	       	StoreButton.setScaleY(0.8f);
	       	ButtonMgr.addChild(StoreButton,2);
	       	
	       	 CCSprite ButtonStoreTxt = CCSprite.sprite(ButtonMgr,CGRect.make(134, 298, 100, 22));
		     ButtonStoreTxt.setPosition(250,110);
		     ButtonMgr.addChild(ButtonStoreTxt,5);
		     
		     // Animated coin next to the store text
	       	    CCSprite Coin = CCSprite.sprite(ButtonMgr,CGRect.make(158, 359, 34, 34));
	   		CCAnimation CoinAnimation = CCAnimation.animation("CoinAnimation", 0.08f);
	      	CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(158, 359, 34, 34));
	      	CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(198, 359, 34, 34));
	      	CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(238, 359, 34, 34));
	      	
	      	CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(158, 399, 34, 34));
	      	CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(198, 399, 34, 34));
	      	CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(238, 399, 34, 34));
	      	
	      	CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(158, 359, 34, 34));
	      	Coin.setScale(0.6f);

	      	CCIntervalAction CoinAnimateAction = CCAnimate.action(CoinAnimation);

		     // zero move used as a 2 second pause between coin animations
		     CCIntervalAction dummymove = CCMoveBy.action(2.0f, CGPoint.make(0, 0));
     		Coin.runAction(
     				CCRepeatForever.action(
     				CCSequence.actions(
     						dummymove,
     						CoinAnimateAction
     				)));
     		
     		
     		ButtonMgr.addChild(Coin,6);
     		// Placed relative to the store text, at 250+37 = 287 and y 110. This must follow the
     		// text's setPosition.
     		Coin.setPosition(ButtonStoreTxt.getPosition().x+37, ButtonStoreTxt.getPosition().y);
	        
	       	// Tapjoy button
	       	CCSprite TapjoyButton = CCSprite.sprite(ButtonMgr,CGRect.make(0, 47, 180, 46));
	       	TapjoyButton.setPosition(250,405);
	       	TapjoyButton.setScaleX(0.7f); 
	       	TapjoyButton.setScaleY(0.8f);
	       	ButtonMgr.addChild(TapjoyButton,2);
	       	
	       	 CCSprite TapjoyButtonTxt = CCSprite.sprite(ButtonMgr,CGRect.make(72, 368, 84, 19));
	       	 TapjoyButtonTxt.setPosition(261,407);
	       	 ButtonMgr.addChild(TapjoyButtonTxt,5);
	       	 
	       	 CCSprite TapjoyButtonGetTxt = CCSprite.sprite(ButtonMgr,CGRect.make(238, 436, 29, 22));
		       	 TapjoyButtonGetTxt.setPosition(209,408);
		       	 TapjoyButtonGetTxt.setScale(0.9f);
		       	 ButtonMgr.addChild(TapjoyButtonGetTxt,5);
	       	
	       	
	       	// Runs on every menu build. If either purchase flag is set, LazyAchieverUnLockAll is
	       	// called each time.
	       	if (GameManager.sharedDirector().lazyachieverboughed || GameManager.sharedDirector().megadiscountboughed)
	       	{
	       		GameManager.sharedDirector().UserAchievement.LazyAchieverUnLockAll();
	       	}
	    	// Runs only on the first menu build after play. The flag is cleared inside, so a later
	    	// rebuild skips this block until the game sets the flag again.
	    	if (GameManager.sharedDirector().AfterPlayingReturningToMenu)
	    	{
	    		// Both limits are inclusive. For example, 150000 points over 150 levels qualifies,
	    		// but 150001 points or 151 levels does not.
	    		if ((GameManager.sharedDirector().ScoreTotal <= 150000) && (GameManager.sharedDirector().TotalLevelsPlayed <= 150))
				{					
					GameManager.sharedDirector().UserAchievement.HasAllAchievements(EAchievementColor.ESilver);
				}
	    		
	    		GameManager.sharedDirector().AfterPlayingReturningToMenu = false;
	    	((activity) CCDirector.sharedDirector().getActivity()).ShowPlayHaven(2);
	    	}
	    	((activity) CCDirector.sharedDirector().getActivity()).ShowPocketChangeIntent();
	}
	/**
	 * Work that must happen each time the layer enters the stage, as opposed to once at
	 * construction.
	 */
	public void onEnter()
	{
    	// Tag 1 was given to the sprite sheet in the constructor. The null checks only skip the
    	// flip if the lookup fails.
    	CCNode SpriteSheet = this.getChild(1);
		
		if (SpriteSheet != null)
		{
			CCSprite PrevBut = (CCSprite)SpriteSheet.getChild(876);
			if (PrevBut != null)
			{
				// Mirroring the shared arrow frames makes the left arrow point the other way. The
				// flip also holds while its animation swaps frames.
				PrevBut.setFlipX(true);
			}
		}
		// Only sets the flag the first time. Nothing else in this layer reads it.
		if (!GameManager.sharedDirector().RevMobShown)
		{
			GameManager.sharedDirector().RevMobShown = true;
		}
	// Repeats the constructor's check so that a layer entered again updates the button when a
	// video has since been cached.
	if (Chartboost.hasRewardedVideo("Default")) {
			MoreGames.setVisible(true);
    	}
		else {
    		MoreGames.setVisible(false);
			Chartboost.cacheRewardedVideo("Default");
    	}
		// The base CCLayer.onEnter runs after the local setup.
		super.onEnter();
	}
	/**
	 * Resets all ten item sprites to a small, dimmed, hidden state. It then steps CurentItem if
	 * asked, and finally shows three pairs: the previous item at the left, the current item
	 * enlarged in the centre, and the next item at the right. animateButtons only decides whether
	 * stepping happens; no actions are run here.
	 */
	private void HandleMenuItemChange(boolean animateButtons, boolean NextPressed)
	{
		// Unselected items are 0.4 wide by 0.7 tall, at opacity 160 out of 255.
		float notselectedscale = 0.4f;
		
		float notselectedscaley = 0.7f;
		
		int notselectedopacity = 160;
		
		// This reset is needed because the item that was current was enlarged. Without it, that
		// item would keep its 0.7 by 0.9 size after moving to a side slot.
		ButtonNewGame.setScaleY(notselectedscaley);
		ButtonNewGameTxt.setScaleY(notselectedscaley);
		
		ButtonOptions.setScaleY(notselectedscaley);
		ButtonOptionsTxt.setScaleY(notselectedscaley);
		
		ButtonHighScores.setScaleY(notselectedscaley);
		ButtonHighScoresTxt.setScaleY(notselectedscaley);
		
		ButtonAchievements.setScaleY(notselectedscaley);
		ButtonAchievementsTxt.setScaleY(notselectedscaley);
		
		ButtonHelp.setScaleY(notselectedscaley);
		ButtonHelpTxt.setScaleY(notselectedscaley);
		
		ButtonNewGame.setScaleX(notselectedscale);
		ButtonNewGameTxt.setScaleX(notselectedscale);
		
		ButtonOptions.setScaleX(notselectedscale);
		ButtonOptionsTxt.setScaleX(notselectedscale);
		
		ButtonHighScores.setScaleX(notselectedscale);
		ButtonHighScoresTxt.setScaleX(notselectedscale);
		
		ButtonAchievements.setScaleX(notselectedscale);
		ButtonAchievementsTxt.setScaleX(notselectedscale);
		
		ButtonHelp.setScaleX(notselectedscale);
		ButtonHelpTxt.setScaleX(notselectedscale);
		
		// hide all
		ButtonNewGame.setVisible(false);
		ButtonNewGameTxt.setVisible(false);
		
		ButtonOptions.setVisible(false);
		ButtonOptionsTxt.setVisible(false);
		
		ButtonHighScores.setVisible(false);
		ButtonHighScoresTxt.setVisible(false);
		
		ButtonAchievements.setVisible(false);
		ButtonAchievementsTxt.setVisible(false);
		
		ButtonHelp.setVisible(false);
		ButtonHelpTxt.setVisible(false);
		
		// Side slots are at x 35 and 285. The centre slot is at x 162 (110+52), and the centre
		// text sits at x 160. Text is placed 2 px above its background (y 42 against 40).
		int xposleft = 35;
		int xposright = 285;
		
		if (animateButtons)
		{
			if (NextPressed)
			{
				// Next walks the ring NewGame, HighScores, Achievements, Options, Help, then back
				// to NewGame. For example, HighScores becomes Achievements.
				if (GameManager.sharedDirector().CurentItem == EMenuItem.ENewGame)
				{
					GameManager.sharedDirector().CurentItem = EMenuItem.EHighScores;
				}
				else if (GameManager.sharedDirector().CurentItem == EMenuItem.EHighScores)	
				{
					GameManager.sharedDirector().CurentItem = EMenuItem.EAchievements;
				}
				else if (GameManager.sharedDirector().CurentItem == EMenuItem.EAchievements)
				{
					GameManager.sharedDirector().CurentItem = EMenuItem.EOptions;
				}
				else if (GameManager.sharedDirector().CurentItem == EMenuItem.EOptions)
				{
					GameManager.sharedDirector().CurentItem = EMenuItem.EHelp;
				}
				else if (GameManager.sharedDirector().CurentItem == EMenuItem.EHelp)
				{
					GameManager.sharedDirector().CurentItem = EMenuItem.ENewGame;
				}
			}
			else
			{
				// Prev walks the same ring backwards. For example, NewGame wraps to Help.
				if (GameManager.sharedDirector().CurentItem == EMenuItem.ENewGame)
				{
					GameManager.sharedDirector().CurentItem = EMenuItem.EHelp;
				}
				else if (GameManager.sharedDirector().CurentItem == EMenuItem.EHelp)	
				{
					GameManager.sharedDirector().CurentItem = EMenuItem.EOptions;
				}
				else if (GameManager.sharedDirector().CurentItem == EMenuItem.EOptions)
				{
					GameManager.sharedDirector().CurentItem = EMenuItem.EAchievements;
				}
				else if (GameManager.sharedDirector().CurentItem == EMenuItem.EAchievements)
				{
					GameManager.sharedDirector().CurentItem = EMenuItem.EHighScores;
				}
				else if (GameManager.sharedDirector().CurentItem == EMenuItem.EHighScores)
				{
					GameManager.sharedDirector().CurentItem = EMenuItem.ENewGame;
				}
			}
		}
		
		// select current
		switch (GameManager.sharedDirector().CurentItem)
		{
			case ENewGame:
			{
				// Draw Help
				ButtonHelp.setVisible(true);
				ButtonHelpTxt.setVisible(true);
				ButtonHelp.setOpacity(notselectedopacity);
				ButtonHelpTxt.setOpacity(notselectedopacity);
				ButtonHelp.setPosition(xposleft, 40);
				ButtonHelpTxt.setPosition(xposleft, 42);
				
				// Draw current
				ButtonNewGame.setVisible(true);
				ButtonNewGameTxt.setVisible(true);
				ButtonNewGame.setOpacity(255);
				ButtonNewGameTxt.setOpacity(255);
				// setScale(0.9) followed by setScaleX(0.7) leaves the background at 0.7 wide by
				// 0.9 tall. The text ends at the same 0.7 by 0.9.
				ButtonNewGame.setScale(0.9f);
				ButtonNewGame.setScaleX(0.7f);
				ButtonNewGameTxt.setScale(0.7f);
				ButtonNewGameTxt.setScaleY(0.9f);
				ButtonNewGame.setPosition(110+52, 40);
				ButtonNewGameTxt.setPosition(108+52, 42);
				
				// Draw High scores
				ButtonHighScores.setVisible(true);
				ButtonHighScoresTxt.setVisible(true);
				ButtonHighScores.setOpacity(notselectedopacity);
				ButtonHighScoresTxt.setOpacity(notselectedopacity);
				ButtonHighScores.setPosition(xposright, 40);
				ButtonHighScoresTxt.setPosition(xposright, 42);
			}
				break;
			case EHighScores:
			{
				// Draw New Game
				ButtonNewGame.setVisible(true);
				ButtonNewGameTxt.setVisible(true);
				ButtonNewGame.setOpacity(notselectedopacity);
				ButtonNewGameTxt.setOpacity(notselectedopacity);
				ButtonNewGame.setPosition(xposleft, 40);
				ButtonNewGameTxt.setPosition(xposleft, 42);
				
				// Draw current
				ButtonHighScores.setVisible(true);
				ButtonHighScoresTxt.setVisible(true);
				ButtonHighScores.setOpacity(255);
				ButtonHighScoresTxt.setOpacity(255);

				ButtonHighScores.setScale(0.9f);
				ButtonHighScores.setScaleX(0.7f);
				// The High Scores text alone uses 0.8 width and sits at y 41 instead of 42.
				ButtonHighScoresTxt.setScale(0.8f);
				ButtonHighScoresTxt.setScaleY(0.9f);
				ButtonHighScores.setPosition(110+52, 40);
				ButtonHighScoresTxt.setPosition(108+52, 41);
				
				// Draw Achievements
				ButtonAchievements.setVisible(true);
				ButtonAchievementsTxt.setVisible(true);
				ButtonAchievements.setOpacity(notselectedopacity);
				ButtonAchievementsTxt.setOpacity(notselectedopacity);
				ButtonAchievements.setPosition(xposright, 40);
				ButtonAchievementsTxt.setPosition(xposright, 42);
			}	
				break;
			case EAchievements:
			{
				// Draw High Scores
				ButtonHighScores.setVisible(true);
				ButtonHighScoresTxt.setVisible(true);
				ButtonHighScores.setOpacity(notselectedopacity);
				ButtonHighScoresTxt.setOpacity(notselectedopacity);
				ButtonHighScores.setPosition(xposleft, 40);
				ButtonHighScoresTxt.setPosition(xposleft, 42);
				
				// Draw current
				ButtonAchievements.setVisible(true);
				ButtonAchievementsTxt.setVisible(true);
				ButtonAchievements.setOpacity(255);
				ButtonAchievementsTxt.setOpacity(255);
				
				ButtonAchievements.setScale(0.9f);
				ButtonAchievements.setScaleX(0.7f);
				ButtonAchievementsTxt.setScale(0.7f);
				ButtonAchievementsTxt.setScaleY(0.9f);
				ButtonAchievements.setPosition(110+52, 40);
				ButtonAchievementsTxt.setPosition(108+52, 42);
				
				// Draw Options
				ButtonOptions.setVisible(true);
				ButtonOptionsTxt.setVisible(true);
				ButtonOptions.setOpacity(notselectedopacity);
				ButtonOptionsTxt.setOpacity(notselectedopacity);
				ButtonOptions.setPosition(xposright, 40);
				ButtonOptionsTxt.setPosition(xposright, 42);
			}
				break;
			case EOptions:
			{
				// Draw Achievements
				ButtonAchievements.setVisible(true);
				ButtonAchievementsTxt.setVisible(true);
				ButtonAchievements.setOpacity(notselectedopacity);
				ButtonAchievementsTxt.setOpacity(notselectedopacity);
				ButtonAchievements.setPosition(xposleft, 40);
				ButtonAchievementsTxt.setPosition(xposleft, 42);
				
				// Draw current
				ButtonOptions.setVisible(true);
				ButtonOptionsTxt.setVisible(true);
				ButtonOptions.setOpacity(255);
				ButtonOptionsTxt.setOpacity(255);
				
				ButtonOptions.setScale(0.9f);
				ButtonOptions.setScaleX(0.7f);
				ButtonOptionsTxt.setScale(0.7f);
				ButtonOptionsTxt.setScaleY(0.9f);
				ButtonOptions.setPosition(110+52, 40);
				ButtonOptionsTxt.setPosition(108+52, 42);
				
				// Draw Help
				ButtonHelp.setVisible(true);
				ButtonHelpTxt.setVisible(true);
				ButtonHelp.setOpacity(notselectedopacity);
				ButtonHelpTxt.setOpacity(notselectedopacity);
				ButtonHelp.setPosition(xposright, 40);
				ButtonHelpTxt.setPosition(xposright, 42);
			}
				break;
			case EHelp:
			{
				// Draw Options
				ButtonOptions.setVisible(true);
				ButtonOptionsTxt.setVisible(true);
				ButtonOptions.setOpacity(notselectedopacity);
				ButtonOptionsTxt.setOpacity(notselectedopacity);
				ButtonOptions.setPosition(xposleft, 40);
				ButtonOptionsTxt.setPosition(xposleft, 42);
				
				// Draw current
				ButtonHelp.setVisible(true);
				ButtonHelpTxt.setVisible(true);
				ButtonHelp.setOpacity(255);
				ButtonHelpTxt.setOpacity(255);
				
				ButtonHelp.setScale(0.9f);
				ButtonHelp.setScaleX(0.7f);
				ButtonHelpTxt.setScale(0.7f);
				ButtonHelpTxt.setScaleY(0.9f);
				ButtonHelp.setPosition(110+52, 40);
				ButtonHelpTxt.setPosition(108+52, 42);
				
				// Draw New Game
				ButtonNewGame.setVisible(true);
				ButtonNewGameTxt.setVisible(true); 
				ButtonNewGame.setOpacity(notselectedopacity);
				ButtonNewGameTxt.setOpacity(notselectedopacity);
				ButtonNewGame.setPosition(xposright, 40);
				ButtonNewGameTxt.setPosition(xposright, 42);
			}
			
				break;
		}
	}
	/**
	 * Converts the touch point and tests the rectangles in a fixed order, using else-if so that
	 * only the first match acts. Returns true whether or not anything was hit.
	 */
	public boolean ccTouchesEnded(MotionEvent event)
	{
		CGPoint point = CGPoint.ccp(event.getX(), event.getY());
		
		// The MotionEvent y axis grows downward. convertToGL flips the point into the
		// bottom-left-origin space that the sprite positions use.
		point = CCDirector.sharedDirector().convertToGL(point);
		
		CGPoint CurrentButton = CGPoint.make(160, 40);
		CGPoint PrevButton = CGPoint.ccp(50, 40);
		CGPoint NextButton = CGPoint.ccp(270, 40);
		CGPoint MoreGamesButton = CGPoint.ccp(75, 405);
		CGPoint StoreButton = CGPoint.ccp(250, 110);
		CGPoint TapJoyButton = CGPoint.ccp(250, 405);
		CGPoint FeintButton = CGPoint.ccp(70, 110);
		CGPoint pocketchangeButton = CGPoint.ccp(35, 170);

		
		// Each rectangle is built from its centre. Current spans x 100 to 220 and y 0 to 80, the
		// left arrow spans x 0 to 100, and the right arrow spans x 220 to 320. A tap at (230,40)
		// misses Current and steps forward.
		CGRect CurrentButtonRect = CGRect.make(CurrentButton.x-60, CurrentButton.y-40,120,80);
		CGRect NextButtonRect = CGRect.make(NextButton.x-50, NextButton.y-40,100,80);
		CGRect PrevButtonRect = CGRect.make(PrevButton.x-50, PrevButton.y-40,100,80);
		// MoreGames covers x 0 to 160 and y 355 to 455. The offer button covers x 170 to 370 and y
		// 370 to 440, and the store covers x 170 to 370 and y 80 to 150.
		CGRect MoreGamesButtonRect = CGRect.make(MoreGamesButton.x-75, MoreGamesButton.y-50,160,100);
		CGRect StoreButtonRect = CGRect.make(StoreButton.x-80, StoreButton.y-30,200,70);
		CGRect TapJoyButtonRect = CGRect.make(TapJoyButton.x-80, TapJoyButton.y-35,200,70);
		CGRect FeintButtonRect = CGRect.make(FeintButton.x-70, FeintButton.y-30,170,60);
		CGRect PocketChangeButtonRect = CGRect.make(pocketchangeButton.x-40, pocketchangeButton.y-30,120,60);
		
		// Tested first. A tap here while the button is hidden is consumed without effect, because
		// the else-if chain stops.
		if (CGRect.containsPoint(MoreGamesButtonRect, point))
		{
			if (MoreGames.getVisible())
			{
				((activity) CCDirector.sharedDirector().getActivity()).ShowPlayHaven(13);
			}
		}
		else if (CGRect.containsPoint(StoreButtonRect, point))
		{
			SoundManager.sharedDirector().PlayMenuClick();

			// Touch is turned off after the scene switch, so further taps on this layer cannot
			// start a second scene.
			CCScene scene = InAppStoreScene.scene(ENextSceneType.EDefault);
			CCDirector.sharedDirector().replaceScene(scene);
			this.setIsTouchEnabled(false);
		}
		else if (CGRect.containsPoint(TapJoyButtonRect, point))
		{
			 ((activity) CCDirector.sharedDirector().getActivity()).ShowPlayHaven(10);
		}
		else if (CGRect.containsPoint(CurrentButtonRect, point))
		{
			SoundManager.sharedDirector().PlayMenuClick();

			// The highlight is hidden before the centre item opens its scene.
			SelectedButton.setVisible(false);
			switch (GameManager.sharedDirector().CurentItem)
			{
				case ENewGame:
				{
					CCScene scene = ChoosePlaneScene.scene(ENextSceneType.EDefault);
					CCDirector.sharedDirector().replaceScene(scene);
					this.setIsTouchEnabled(false);
				}
					break;
				case EHighScores:
				{
					CCScene scene = HighScoresScene.scene(ENextSceneType.EDefault);
					CCDirector.sharedDirector().replaceScene(scene);
					this.setIsTouchEnabled(false);
				}
					break;
				case EAchievements:
				{
					CCScene scene = AchievementsScene.scene(ENextSceneType.EDefault);
					CCDirector.sharedDirector().replaceScene(scene);
					this.setIsTouchEnabled(false);
				}
					break;
				case EOptions:
				{
					CCScene scene = OptionsScene.scene(ENextSceneType.EDefault);
					CCDirector.sharedDirector().replaceScene(scene);
					this.setIsTouchEnabled(false);
				}
					break;
				case EHelp:
				{
					// HelpScene.scene is the only target here built without an ENextSceneType
					// argument.
					CCScene scene = HelpScene.scene();
					CCDirector.sharedDirector().replaceScene(scene);
					this.setIsTouchEnabled(false);
				}
					break;
			}
		}
		else if (CGRect.containsPoint(PrevButtonRect, point))
		{
			SoundManager.sharedDirector().PlayMenuClick();

			// Steps backwards around the ring and redraws all three slots.
			HandleMenuItemChange(true, false);
		}
		else if (CGRect.containsPoint(NextButtonRect, point))
		{	
			SoundManager.sharedDirector().PlayMenuClick();

			// Steps forwards around the ring. CurentItem stays in GameManager for the next menu.
			HandleMenuItemChange(true, true);
		}
		
		
		// The touch is reported as handled even when no rectangle matched.
		return true;
	}

}
