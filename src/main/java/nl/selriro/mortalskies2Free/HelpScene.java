package nl.selriro.mortalskies2Free;

import org.cocos2d.layers.CCScene;

/**
 * The help screen; back returns to the menu.
 */
public class HelpScene extends BackButtonScene
{
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		scene.addChild(new HelpScene());
		return scene;
	}

	protected CCScene BackScene()
	{
		return MenuScene.scene();
	}
}
