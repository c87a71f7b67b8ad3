package nl.selriro.mortalskies2Free;

import org.cocos2d.layers.CCScene;

/**
 * Shows the chosen level's number and title; back returns to choosing the level.
 */
public class LevelInfoScene extends BackButtonScene
{
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		scene.addChild(new LevelInfoScene());
		return scene;
	}

	protected LevelInfoScene()
	{
		ChooseLevelScene.AddMissionLabels(ButtonMgr, GameManager.sharedDirector().Level, 300);
	}

	protected CCScene BackScene()
	{
		return ChooseLevelScene.scene();
	}
}
