// Stand-in for cocos2d-android's CCGLSurfaceView (no registry serves the engine): a plain View, no
// OpenGL. A touch goes to the touch-enabled layers of the running scene as Began, Moved or Ended, and
// while the view is attached it visits the running scene once a frame from the main looper.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCGLSurfaceView extends View {
	private static final long FRAME_MILLIS = 1000 / 60;

	private final Runnable frame = new Runnable() {
		public void run() {
			CCScene scene = CCDirector.sharedDirector().getRunningScene();
			if (scene != null) {
				scene.visit(null);
			}
			postDelayed(this, FRAME_MILLIS);
		}
	};

	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		postDelayed(frame, FRAME_MILLIS);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(frame);
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CCScene scene = CCDirector.sharedDirector().getRunningScene();
		if (scene == null) {
			return false;
		}
		// A copy, as a layer may replace the scene while it handles the touch.
		for (CCNode node : new ArrayList<CCNode>(scene.getChildren())) {
			if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled()) {
				CCLayer layer = (CCLayer) node;
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						layer.ccTouchesBegan(event);
						break;
					case MotionEvent.ACTION_MOVE:
						layer.ccTouchesMoved(event);
						break;
					case MotionEvent.ACTION_UP:
						layer.ccTouchesEnded(event);
						break;
				}
			}
		}
		return true;
	}
}
