package nl.selriro.mortalskies2Free;

import org.cocos2d.layers.CCScene;

/**
 * The plane configuration screen; back returns to the menu.
 */
public class ConfigurePlaneScene extends BackButtonScene
{
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		scene.addChild(new ConfigurePlaneScene());
		return scene;
	}

	protected CCScene BackScene()
	{
		return MenuScene.scene();
	}
}
