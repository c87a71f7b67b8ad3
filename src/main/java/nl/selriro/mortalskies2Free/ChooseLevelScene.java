/*
 * Builds the level-selection menu and handles its touches: a layer of nine stacked row buttons
 * drawn from one sprite sheet, a back button and, while levels remain locked and no unlock
 * purchase is recorded, an animated store button and lock icons. The constructor reads progress
 * (LevelFinished) and three purchase flags from the GameManager singleton once, and these fix
 * which rows are locked. Touch-began and touch-moved only move a single highlight sprite onto the
 * row under the finger. Touch-ended acts on the touch: it stores the row in GameManager's Level,
 * calls InitNewGame and switches to LevelInfoScene, or it leaves for the plane or store scene. Row
 * bands, highlight positions and label positions all assume a 320 by 480 layout with rows 45
 * points apart.
 */
package nl.selriro.mortalskies2Free;

import android.view.MotionEvent;

import nl.selriro.mortalskies2Free.EMenuItem.ENextSceneType;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCScaleBy;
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

public class ChooseLevelScene extends CCLayer
{   
	/**
	 * Single highlight sprite shared by all rows; the touch handlers move it to the centre y of
	 * the chosen row and show it, and nothing here hides it again once shown.
	 */
	CCSprite SelectedButton;
	/**
	 * True when any of the three purchase flags was set at construction; it unlocks every row and
	 * suppresses the store button and lock icons. It is computed once, so the layer keeps the
	 * value it saw when it was built.
	 */
	boolean LockPickerEnabled;
	/**
	 * Wraps a fresh instance in its own scene; the constructor is protected, so callers go through
	 * here.
	 */
	public static CCScene scene() 
    {
        CCScene scene = CCScene.node();
    	
        CCLayer layer = new ChooseLevelScene();
        scene.addChild(layer);
        
        return scene;
    }

    protected ChooseLevelScene() 
    {
    	// enable touches
        this.setIsTouchEnabled(true);
        
        // Centred on the 320 by 480 layout at (160, 240).
        CCSprite background = CCSprite.sprite("Default.png");
    	background.setPosition( 320/2,480/2  );
    	this.addChild(background,0); 
    	
    	CCSprite BkGroundLoading = CCSprite.sprite("loadingbackground.png");
    	// Sits 2 points right of centre and 35 up, behind the bottom row of buttons.
    	BkGroundLoading.setPosition( (320/2)+2, 35  );
    	this.addChild(BkGroundLoading,0);
    	
  		// Black layer with alpha 167 of 255 covering the whole screen; added after the two
  		// backgrounds at the same z, so it draws over and dims them while the sheet at z 5 stays
  		// on top.
  		CCColorLayer TransParant1=CCColorLayer.node(ccColor4B.ccc4(0,0,0,167), 320, 480);
  		TransParant1.setPosition(0, 0);
  		this.addChild(TransParant1,0);

  		LockPickerEnabled=GameManager.sharedDirector().lockpickerboughed || GameManager.sharedDirector().morediscountboughed || GameManager.sharedDirector().megadiscountboughed;
    	
        // Every button, label, lock and coin below is a child of this sheet, cut from buttons.png
        // by pixel rectangles, so they draw in one batch; z among sheet children sets the stacking
        // (buttons 2, highlight 3, labels 8, locks 10). The 30 is the sheet's initial capacity and
        // 1 its tag.
        CCSpriteSheet ButtonMgr = CCSpriteSheet.spriteSheet("buttons.png",30);
        this.addChild(ButtonMgr,5,1);

        // The store button appears only while fewer than seven levels are finished and nothing
        // unlocking was bought; ccTouchesEnded checks the same condition before opening the store,
        // so the bottom-right corner does nothing when the button is hidden.
        if (GameManager.sharedDirector().LevelFinished<7 && LockPickerEnabled==false)
        {
            // Same base rect as the row buttons, squeezed to 0.7 wide and 0.9 tall and centred at
            // (250, 32) on the right of the bottom strip.
            CCSprite StoreButton = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
            StoreButton.setPosition(250,32);
            StoreButton.setScale(0.9f);
            StoreButton.setScaleX(0.7f);
            ButtonMgr.addChild(StoreButton,2);
            
            CCSprite ButtonStoreTxt = CCSprite.sprite(ButtonMgr, CGRect.make(134, 298,100,22));
            ButtonStoreTxt.setPosition(250,29);
            ButtonMgr.addChild(ButtonStoreTxt,5);

            CCSprite ButtonunlockavailableTxt = CCSprite.sprite(ButtonMgr, CGRect.make(0, 371,72,13));
            ButtonunlockavailableTxt.setPosition(237,42);
            ButtonMgr.addChild(ButtonunlockavailableTxt,6);

            // Coin Sprite
            CCSprite Coin = CCSprite.sprite(ButtonMgr,CGRect.make(158,359,34,34));
            // Seven frames at 0.08 s give a 0.56 s spin; the last frame repeats the first rect, so
            // the coin rests on its starting image during the pause.
            CCAnimation CoinAnimation=CCAnimation.animation("CoinAnimation", 0.08f);
            CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(158,359,34,34)); 
            CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(198,359,34,34)); 
            CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(238,359,34,34)); 
            CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(158,399,34,34));
            CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(198,399,34,34)); 
            CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(238,399,34,34)); 
            CoinAnimation.addFrame(ButtonMgr.getTexture(), CGRect.make(158,359,34,34)); 
            
            Coin.setScale(0.6f);
            CCIntervalAction CoinAnimateAction = CCAnimate.action(CoinAnimation);
            // A move by (0, 0) over 2 seconds changes nothing visible and acts as a two-second
            // pause before each spin.
            CCIntervalAction dummymove=CCMoveBy.action(2, CGPoint.make(0, 0));
            Coin.runAction( CCRepeatForever.action( CCSequence.actions(dummymove,CoinAnimateAction)));
            ButtonMgr.addChild(Coin,6);
            // Placed 37 points right of the store text, at (287, 29).
            Coin.setPosition(ButtonStoreTxt.getPosition().x+37, ButtonStoreTxt.getPosition().y);
            
            
            // Grows by 3 percent over half a second, then runs the reverse to shrink back; because
            // CCScaleBy is relative, each pulse returns to the 0.7 by 0.9 scale set above rather
            // than to 1.
            CCIntervalAction ActionScaleMin = CCScaleBy.action(0.5f,1.03f);
            CCSequence Act1= CCSequence.actions( ActionScaleMin, ActionScaleMin.reverse());
            StoreButton.runAction(CCRepeatForever.action(Act1));
        }       
        // Nine identical row buttons centred at x 163 from y 445 down to 85 in steps of 45;
        // scaling x by 1.2 widens the 180-pixel rect to 216 points, spanning roughly x 55 to 271.
        // The touch bands in the handlers are cut about halfway between these centres.
        CCSprite Button1 = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
        Button1.setPosition(163,445);
        ButtonMgr.addChild(Button1,2);
        Button1.setScaleX(1.2f);
        Button1.setScaleY(1.0f);

        CCSprite Button2 = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
        Button2.setPosition(163,400);
        ButtonMgr.addChild(Button2,2);
        Button2.setScaleX(1.2f);
        Button2.setScaleY(1.0f);

        CCSprite Button3 = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
        Button3.setPosition(163,355);
        ButtonMgr.addChild(Button3,2);
        Button3.setScaleX(1.2f);
        Button3.setScaleY(1.0f);

        CCSprite Button4 = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
        Button4.setPosition(163,310);
        ButtonMgr.addChild(Button4,2);
        Button4.setScaleX(1.2f);
        Button4.setScaleY(1.0f);

        CCSprite Button5 = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
        Button5.setPosition(163,265);
        ButtonMgr.addChild(Button5,2);
        Button5.setScaleX(1.2f);
        Button5.setScaleY(1.0f);

        CCSprite Button6 = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
        Button6.setPosition(163,220);
        ButtonMgr.addChild(Button6,2);
        Button6.setScaleX(1.2f);
        Button6.setScaleY(1.0f);

        CCSprite Button7 = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
        Button7.setPosition(163,175);
        ButtonMgr.addChild(Button7,2);
        Button7.setScaleX(1.2f);
        Button7.setScaleY(1.0f);

        CCSprite Button8 = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
        Button8.setPosition(163,130);
        ButtonMgr.addChild(Button8,2);
        Button8.setScaleX(1.2f);
        Button8.setScaleY(1.0f);

        CCSprite Button9 = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
        Button9.setPosition(163,85);
        ButtonMgr.addChild(Button9,2);
        Button9.setScaleX(1.2f);
        Button9.setScaleY(1.0f);
          	
        // Uses a different rect from the row buttons and sits at z 3, above the buttons but under
        // the labels at z 8, so labels stay readable on the highlighted row. Its starting y of 160
        // is never seen, because it stays hidden until a touch moves it.
        SelectedButton= CCSprite.sprite(ButtonMgr, CGRect.make(0, 94,180,46));
        SelectedButton.setPosition(163,160);
        ButtonMgr.addChild(SelectedButton,3);
        SelectedButton.setScaleX(1.2f);           	
        SelectedButton.setScaleY(1.0f);
        SelectedButton.setVisible(false);
          	
        // Labels use the same y sequence as the buttons: i = 1 at 445, i = 9 at 445 - 8*45 = 85.
        int y=445;
        for (int i=1;i<10;i++)
        {
        	AddMissionLabels(ButtonMgr, i, y);
            y-=45;
        }
        
        // Back button in the bottom-left; touch-ended treats any touch with y below 62 and x below
        // 160 as pressing it.
        CCSprite BackButton = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
        BackButton.setScale(0.9f);
        BackButton.setScaleX(0.65f);
        BackButton.setPosition(72,32);
        ButtonMgr.addChild(BackButton,2);
        
        CCSprite BackTxt = CCSprite.sprite(ButtonMgr, CGRect.make(190,49,63,21));
        BackTxt.setScale(0.8f);
        BackTxt.setPosition(72,35);
        ButtonMgr.addChild(BackTxt,3);   
        
        
        // Lock icons go on rows 2 to 8 only: row k+1 is locked while LevelFinished is below k, so
        // LevelFinished = 3 leaves rows 1 to 4 open and locks rows 5 to 8. Row 9 never gets a
        // lock, and its touch band has no unlock check. Each icon sits at x 265, over the right
        // end of the widened row button.
        if (GameManager.sharedDirector().LevelFinished<1 && LockPickerEnabled==false)
        {
        	CCSprite LockButton = CCSprite.sprite(ButtonMgr, CGRect.make(235,254,49,54));
        	LockButton.setScale(0.75f);
        	LockButton.setPosition(265,Button2.getPosition().y);
        	ButtonMgr.addChild(LockButton,10);
        }
        if (GameManager.sharedDirector().LevelFinished<2 && LockPickerEnabled==false)
        {
        	CCSprite LockButton = CCSprite.sprite(ButtonMgr, CGRect.make(235,254,49,54));
        	LockButton.setScale(0.75f);
        	LockButton.setPosition(265,Button3.getPosition().y);
        	ButtonMgr.addChild(LockButton,10);
        }
        if (GameManager.sharedDirector().LevelFinished<3 && LockPickerEnabled==false)
        {
        	CCSprite LockButton = CCSprite.sprite(ButtonMgr, CGRect.make(235,254,49,54));
        	LockButton.setScale(0.75f);
        	LockButton.setPosition(265,Button4.getPosition().y);
        	ButtonMgr.addChild(LockButton,10);
        }
        if (GameManager.sharedDirector().LevelFinished<4 && LockPickerEnabled==false)
        {
        	CCSprite LockButton = CCSprite.sprite(ButtonMgr, CGRect.make(235,254,49,54));
        	LockButton.setScale(0.75f);
        	LockButton.setPosition(265,Button5.getPosition().y);
        	ButtonMgr.addChild(LockButton,10);
        }
        if (GameManager.sharedDirector().LevelFinished<5 && LockPickerEnabled==false)
        {
        	CCSprite LockButton = CCSprite.sprite(ButtonMgr, CGRect.make(235,254,49,54));
        	LockButton.setScale(0.75f);
        	LockButton.setPosition(265,Button6.getPosition().y);
        	ButtonMgr.addChild(LockButton,10);
        }
        if (GameManager.sharedDirector().LevelFinished<6 && LockPickerEnabled==false)
        {
        	CCSprite LockButton = CCSprite.sprite(ButtonMgr, CGRect.make(235,254,49,54));
        	LockButton.setScale(0.75f);
        	LockButton.setPosition(265,Button7.getPosition().y);
        	ButtonMgr.addChild(LockButton,10);
        }
        if (GameManager.sharedDirector().LevelFinished<7 && LockPickerEnabled==false)
        {
        	CCSprite LockButton = CCSprite.sprite(ButtonMgr, CGRect.make(235,254,49,54));
        	LockButton.setScale(0.75f);
        	LockButton.setPosition(265,Button8.getPosition().y);
        	ButtonMgr.addChild(LockButton,10);
        }
        
        
    }

    /**
     * Adds the number and title cells of row i (1 to 9), centred on y, to the sheet. LevelInfoScene
     * shows the chosen row with the same cells.
     */
    static void AddMissionLabels(CCSpriteSheet ButtonMgr, int i, int y)
    {
        	// Row 9 and any i outside 1 to 8 fall to the final branch. The second number rect
        	// stays zero-sized except for rows 7 and 8.
        	CGRect MissionNrRect=CGRect.make(0, 0, 0, 0);
        	CGRect MissionNrRect2=CGRect.make(0, 0, 0, 0);
        	CGRect MissionTitleRect=CGRect.make(0, 0, 0, 0);

        	if (i==1)
        	{
        		MissionNrRect.set(2,387,66,15);
        		MissionTitleRect.set(322,0,158,13);
        	}else if (i==2)
        	{
        		MissionNrRect.set(70,387,66,15);
        		MissionTitleRect.set(368,98,66,13);
        		
        	}else if (i==3)
        	{
        		MissionNrRect.set(2,401,66,15);
        		MissionTitleRect.set(358,148,86,13);
        		
        	}else if (i==4)
        	{
        		MissionTitleRect.set(337,199,128,13);
        		MissionNrRect.set(70,401,66,15);
        		
        	}else if (i==5)
        	{
        		MissionTitleRect.set(324,249,154,13);
        		MissionNrRect.set(2,415,66,15);
        		
        	}else if (i==6)
        	{
        		MissionTitleRect.set(347,312,108,13);
        		
        		MissionNrRect.set(70,415,66,15);
        		
        	}else if (i==7)
        	{
        		MissionTitleRect.set(334,362,135,13);
        		
        		// Rows 7 and 8 take a number cell at the same origin as row 1's but only 50 wide,
        		// plus a separate 17-wide second cell, instead of a single 66-wide cell.
        		MissionNrRect.set(2, 387,50,15);
        		MissionNrRect2.set( 135,401,17,15); 
        	}else if (i==8)
        	{
        		MissionTitleRect.set(356,412,90,13);
        		
        		MissionNrRect.set(2, 387,50,15);
        		MissionNrRect2.set( 135,415,17,15); 
        	}
        	else
        	{

        		MissionNrRect.set(2,336,95,15);
        		MissionTitleRect.set(353,475,96,13);
        	}            
            // The second number sprite is built for every row but only added to the sheet for rows
            // 7 and 8.
            CCSprite SpriteMissionNr = CCSprite.sprite(ButtonMgr, MissionNrRect);
            CCSprite SpriteMissionNr2= CCSprite.sprite(ButtonMgr, MissionNrRect2);

            CCSprite SpriteMission = CCSprite.sprite(ButtonMgr, MissionTitleRect);

            // The number sits 9 points above the row centre and the title 5 below it, both at the
            // screen's horizontal centre.
            SpriteMissionNr.setPosition(160,y+9);
            SpriteMission.setPosition(160,y-5);
            if (i==8 || i==7)
            {
            	// Split number: the main part shifts left to x 153 and the second cell goes at x
            	// 183, 30 points to its right.
            	SpriteMissionNr.setPosition(153,y+9);
            	SpriteMissionNr2.setPosition(183, y+9);
            	ButtonMgr.addChild(SpriteMissionNr2,8);
            }
            ButtonMgr.addChild(SpriteMissionNr,8);
            ButtonMgr.addChild(SpriteMission,8);
    }

    @Override
	public boolean ccTouchesBegan(MotionEvent event) 
    {
    	// Converts Android view coordinates, whose y grows downward, into cocos2d GL coordinates
    	// with y growing upward, which the row bands below assume.
    	CGPoint p = CGPoint.ccp(event.getX(), event.getY());
        p = CCDirector.sharedDirector().convertToGL(p);
        // Rows are tested from the top down, and the first band whose lower edge is below the
        // touch and whose row is unlocked wins. Unlocked rows form a run from the top, because row
        // k needs LevelFinished >= k-1. A touch on a locked row therefore fails every later test
        // too and leaves the highlight where it was, since row 9 only takes y between 63 and 108.
        // Example: y = 350 with LevelFinished = 2 fails rows 1 and 2 and matches row 3 (350 >=
        // 333), moving the highlight to 355.
        if (p.y>423 && (GameManager.sharedDirector().LevelFinished>=0 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,445);
        	SelectedButton.setVisible(true);
        }else if (p.y>=378 && (GameManager.sharedDirector().LevelFinished>=1 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,400);
        	SelectedButton.setVisible(true);
        }else if (p.y>=333 && (GameManager.sharedDirector().LevelFinished>=2 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,355);
        	SelectedButton.setVisible(true);
        }else if (p.y>=288 && (GameManager.sharedDirector().LevelFinished>=3 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,310);
        	SelectedButton.setVisible(true);
        }else if (p.y>=243 && (GameManager.sharedDirector().LevelFinished>=4 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,265);
        	SelectedButton.setVisible(true);
        }else if (p.y>=198 && (GameManager.sharedDirector().LevelFinished>=5 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,220);
        	SelectedButton.setVisible(true);
        }else if (p.y>=153 && (GameManager.sharedDirector().LevelFinished>=6 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,175);
        	SelectedButton.setVisible(true);
        }else if (p.y>=108 && (GameManager.sharedDirector().LevelFinished>=7 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,130);
        	SelectedButton.setVisible(true);
        }else if (p.y>63 && p.y<108 )
        {
        	SelectedButton.setPosition(163,85);
        	SelectedButton.setVisible(true);
        }
                
         return true;
    }
    
    @Override
	public boolean ccTouchesMoved(MotionEvent event) 
    {
    	CGPoint p = CGPoint.ccp(event.getX(), event.getY());
        p = CCDirector.sharedDirector().convertToGL(p);
        // Same bands as ccTouchesBegan, so dragging slides the highlight between unlocked rows;
        // dragging into the bottom strip or onto a locked row leaves it on the last matched row.
        if (p.y>=423 && (GameManager.sharedDirector().LevelFinished>=0 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,445);
        	SelectedButton.setVisible(true);
        }else if (p.y>=378 && (GameManager.sharedDirector().LevelFinished>=1 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,400);
        	SelectedButton.setVisible(true);
        }else if (p.y>=333 && (GameManager.sharedDirector().LevelFinished>=2 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,355);
        	SelectedButton.setVisible(true);
        }else if (p.y>=288 && (GameManager.sharedDirector().LevelFinished>=3 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,310);
        	SelectedButton.setVisible(true);
        }else if (p.y>=243 && (GameManager.sharedDirector().LevelFinished>=4 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,265);
        	SelectedButton.setVisible(true);
        }else if (p.y>=198 && (GameManager.sharedDirector().LevelFinished>=5 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,220);
        	SelectedButton.setVisible(true);
        }else if (p.y>=153 && (GameManager.sharedDirector().LevelFinished>=6 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,175);
        	SelectedButton.setVisible(true);
        }else if (p.y>=108 && (GameManager.sharedDirector().LevelFinished>=7 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,130);
        	SelectedButton.setVisible(true);
        }else if (p.y>63 && p.y<108 )
        {
        	SelectedButton.setPosition(163,85);
        	SelectedButton.setVisible(true);
        }       
         return true;
    }    
    
    @Override
	public boolean ccTouchesEnded(MotionEvent event) 
    {
    	CGPoint p = CGPoint.ccp(event.getX(), event.getY());
        p = CCDirector.sharedDirector().convertToGL(p);
         
        // The bottom strip below y 62 is split at x 160: the left half acts as the back button and
        // the right half as the store button, and touches there never select a row.
        if (p.y<62 && p.x<160)
        {
	        SoundManager.sharedDirector().PlayMenuClick();
	    	CCScene scene = ChoosePlaneScene.scene(ENextSceneType.EDefault);
			CCDirector.sharedDirector().replaceScene(scene);
	    	// Touch is switched off once the scene change is requested, so later touches on this
	    	// layer cannot start a second transition or change Level.
	    	this.setIsTouchEnabled(false); 
        }else if (p.y<62 && p.x>=160)
        {
        	// Same condition that decided whether the store button was drawn; when it is hidden,
        	// this touch does nothing.
        	if (GameManager.sharedDirector().LevelFinished<7 && LockPickerEnabled==false)
        	{
        		SoundManager.sharedDirector().PlayMenuClick();
   				CCScene scene = InAppStoreScene.scene(ENextSceneType.EChooseLevel);
   				CCDirector.sharedDirector().replaceScene(scene);
   	    		this.setIsTouchEnabled(false); 
        	}
        }else if (p.y>423 && (GameManager.sharedDirector().LevelFinished>=0 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,445);
        	SelectedButton.setVisible(true);
        	// Each branch writes the 1-based row number into Level before InitNewGame and
        	// LevelInfoScene.scene() run, so both see the chosen row.
        	GameManager.sharedDirector().Level=1;
        	SoundManager.sharedDirector().PlayMenuClick();
			GameManager.sharedDirector().InitNewGame();
			CCScene scene = LevelInfoScene.scene();
			CCDirector.sharedDirector().replaceScene(scene);
	    	this.setIsTouchEnabled(false);
        }else if (p.y>378 && (GameManager.sharedDirector().LevelFinished>=1 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,400);
        	SelectedButton.setVisible(true);
        	GameManager.sharedDirector().Level=2;
        	SoundManager.sharedDirector().PlayMenuClick();
			GameManager.sharedDirector().InitNewGame();
			CCScene scene = LevelInfoScene.scene();
			CCDirector.sharedDirector().replaceScene(scene);
	    	this.setIsTouchEnabled(false);
        }else if (p.y>333 && (GameManager.sharedDirector().LevelFinished>=2 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,355);
        	SelectedButton.setVisible(true);
        	GameManager.sharedDirector().Level=3;
        	SoundManager.sharedDirector().PlayMenuClick();
			GameManager.sharedDirector().InitNewGame();
			CCScene scene = LevelInfoScene.scene();
			CCDirector.sharedDirector().replaceScene(scene);
	    	this.setIsTouchEnabled(false);
        }else if (p.y>288 && (GameManager.sharedDirector().LevelFinished>=3 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,310);
        	SelectedButton.setVisible(true);
        	GameManager.sharedDirector().Level=4;
        	SoundManager.sharedDirector().PlayMenuClick();
			GameManager.sharedDirector().InitNewGame();
			CCScene scene = LevelInfoScene.scene();
			CCDirector.sharedDirector().replaceScene(scene);
	    	this.setIsTouchEnabled(false);
        }else if (p.y>243 && (GameManager.sharedDirector().LevelFinished>=4 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,265);
        	SelectedButton.setVisible(true);
        	GameManager.sharedDirector().Level=5;
        	SoundManager.sharedDirector().PlayMenuClick();
			GameManager.sharedDirector().InitNewGame();
			CCScene scene = LevelInfoScene.scene();
			CCDirector.sharedDirector().replaceScene(scene);
	    	this.setIsTouchEnabled(false);
        }else if (p.y>198 && (GameManager.sharedDirector().LevelFinished>=5 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,220);
        	SelectedButton.setVisible(true);
        	GameManager.sharedDirector().Level=6;
        	SoundManager.sharedDirector().PlayMenuClick();
			GameManager.sharedDirector().InitNewGame();
			CCScene scene = LevelInfoScene.scene();
			CCDirector.sharedDirector().replaceScene(scene);
	    	this.setIsTouchEnabled(false);
        }else if (p.y>153 && (GameManager.sharedDirector().LevelFinished>=6 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,175);
        	SelectedButton.setVisible(true);
        	GameManager.sharedDirector().Level=7;
        	SoundManager.sharedDirector().PlayMenuClick();
			GameManager.sharedDirector().InitNewGame();
			CCScene scene = LevelInfoScene.scene();
			CCDirector.sharedDirector().replaceScene(scene);
	    	this.setIsTouchEnabled(false);
        }else if (p.y>108 && (GameManager.sharedDirector().LevelFinished>=7 || LockPickerEnabled==true))
        {
        	SelectedButton.setPosition(163,130);
        	SelectedButton.setVisible(true);
        	// Row 8 needs seven finished levels or a purchase, the same test whose failure shows
        	// the store button.
        	GameManager.sharedDirector().Level=8;
        	SoundManager.sharedDirector().PlayMenuClick();
			GameManager.sharedDirector().InitNewGame();
			CCScene scene = LevelInfoScene.scene();
			CCDirector.sharedDirector().replaceScene(scene);
	    	this.setIsTouchEnabled(false);
        }else if (p.y>63 && p.y<108 )
        {
        	SelectedButton.setPosition(163,85);
        	SelectedButton.setVisible(true);
        	// Row 9 needs no progress or purchase; only the band from 63 to 108 is checked.
        	GameManager.sharedDirector().Level=9;
        	SoundManager.sharedDirector().PlayMenuClick();
			GameManager.sharedDirector().InitNewGame();
			CCScene scene = LevelInfoScene.scene();
			CCDirector.sharedDirector().replaceScene(scene);
	    	this.setIsTouchEnabled(false);
        }
         return true;
    }            
}
