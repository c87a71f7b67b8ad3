// Stand-in for cocos2d-android's CCDirector (no registry serves the engine): runs one scene at a time
// on the attached view, for a 320 x 480 portrait screen. Nothing is drawn.
package org.cocos2d.nodes;

import android.app.Activity;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static CCDirector sharedDirector;

	private View view;
	private CCScene runningScene;

	public static CCDirector sharedDirector() {
		if (sharedDirector == null) {
			sharedDirector = new CCDirector();
		}
		return sharedDirector;
	}

	public void attachInView(View view) {
		this.view = view;
	}

	/** The activity whose view the director is attached to. */
	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		scene.onEnter();
	}

	public void replaceScene(CCScene scene) {
		if (runningScene != null) {
			runningScene.onExit();
		}
		runWithScene(scene);
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public CGSize winSize() {
		return CGSize.make(320, 480);
	}

	/** Turns a point with its origin at the top left into one with its origin at the bottom left. */
	public CGPoint convertToGL(CGPoint point) {
		return CGPoint.ccp(point.x, winSize().height - point.y);
	}
}
