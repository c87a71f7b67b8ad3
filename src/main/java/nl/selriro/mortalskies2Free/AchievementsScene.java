/*
 * Builds the achievements screen on the shared back-button layout; back replaces it with a new
 * menu scene, and taps elsewhere do nothing.
 */
package nl.selriro.mortalskies2Free;

import nl.selriro.mortalskies2Free.EMenuItem.ENextSceneType;

import org.cocos2d.layers.CCScene;

/**
 * The achievements screen; back returns to the menu.
 */
public class AchievementsScene extends BackButtonScene
{
	public static CCScene scene(ENextSceneType NextScene)
	{
		CCScene scene = CCScene.node();
		scene.addChild(new AchievementsScene());
		return scene;
	}

	protected CCScene BackScene()
	{
		return MenuScene.scene();
	}
}
