package nl.selriro.mortalskies2Free;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * The plainest screen: the menu backgrounds and a back button at the bottom left. A tap on the
 * back button (y < 60, x < 160) goes to BackScene; a tap anywhere else goes to TapScene, if the
 * screen has one.
 */
public abstract class BackButtonScene extends CCLayer
{
	/**
	 * The buttons.png sheet, added with tag 1 like the sheets of the other screens.
	 */
	CCSpriteSheet ButtonMgr;

	protected BackButtonScene()
	{
		this.setIsTouchEnabled(true);

		CCSprite background = CCSprite.sprite("Default.png");
		background.setPosition(160, 240);
		addChild(background,0);

		CCSprite BkGroundLoading = CCSprite.sprite("loadingbackground.png");
		BkGroundLoading.setPosition(162, 35);
		addChild(BkGroundLoading,0);

		ButtonMgr = CCSpriteSheet.spriteSheet("buttons.png", 30);
		addChild(ButtonMgr,5,1);

		CCSprite BackButton = CCSprite.sprite(ButtonMgr, CGRect.make(0, 47,180,46));
		BackButton.setScale(0.9f);
		BackButton.setScaleX(0.65f);
		BackButton.setPosition(72,32);
		ButtonMgr.addChild(BackButton,2);

		CCSprite BackTxt = CCSprite.sprite(ButtonMgr, CGRect.make(190,49,63,21));
		BackTxt.setScale(0.8f);
		BackTxt.setPosition(72,35);
		ButtonMgr.addChild(BackTxt,3);
	}

	/**
	 * The scene the back button leads to.
	 */
	protected abstract CCScene BackScene();

	/**
	 * The scene a tap outside the back button leads to, or null when such a tap does nothing.
	 */
	protected CCScene TapScene()
	{
		return null;
	}

	public boolean ccTouchesEnded(MotionEvent event)
	{
		CGPoint point = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));

		CCScene scene = (point.y < 60 && point.x < 160) ? BackScene() : TapScene();
		if (scene != null)
		{
			SoundManager.sharedDirector().PlayMenuClick();
			CCDirector.sharedDirector().replaceScene(scene);
			this.setIsTouchEnabled(false);
		}
		return true;
	}
}
