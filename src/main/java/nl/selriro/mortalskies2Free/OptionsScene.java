/*
 * Wraps a new options layer in its own scene; a back tap swaps in a freshly built menu, and other
 * taps do nothing.
 */
package nl.selriro.mortalskies2Free;

import nl.selriro.mortalskies2Free.EMenuItem.ENextSceneType;

import org.cocos2d.layers.CCScene;

/**
 * The options screen; back returns to the menu.
 */
public class OptionsScene extends BackButtonScene
{
	public static CCScene scene(ENextSceneType NextScene)
	{
		CCScene scene = CCScene.node();
		scene.addChild(new OptionsScene());
		return scene;
	}

	protected CCScene BackScene()
	{
		return MenuScene.scene();
	}
}
