package nl.selriro.mortalskies2Free;

import nl.selriro.mortalskies2Free.EMenuItem.ENextSceneType;

import org.cocos2d.layers.CCScene;

/**
 * Choosing the plane: back returns to the menu, a tap anywhere else goes on to choosing the level.
 */
public class ChoosePlaneScene extends BackButtonScene
{
	public static CCScene scene(ENextSceneType NextScene)
	{
		CCScene scene = CCScene.node();
		scene.addChild(new ChoosePlaneScene());
		return scene;
	}

	protected CCScene BackScene()
	{
		return MenuScene.scene();
	}

	protected CCScene TapScene()
	{
		return ChooseLevelScene.scene();
	}
}
