package nl.selriro.mortalskies2Free;

import nl.selriro.mortalskies2Free.EMenuItem.ENextSceneType;

import org.cocos2d.layers.CCScene;

/**
 * The high scores screen; back returns to the menu.
 */
public class HighScoresScene extends BackButtonScene
{
	public static CCScene scene(ENextSceneType NextScene)
	{
		CCScene scene = CCScene.node();
		scene.addChild(new HighScoresScene());
		return scene;
	}

	protected CCScene BackScene()
	{
		return MenuScene.scene();
	}
}
