// Stand-in for cocos2d-android's CCAnimate (no registry serves the engine): shows an animation's
// frames one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;

public class CCAnimate extends CCIntervalAction {
	public final CCAnimation animation;

	private CCAnimate(CCAnimation animation) {
		super(animation.delay * animation.frames.size());
		this.animation = animation;
	}

	public static CCAnimate action(CCAnimation animation) {
		return new CCAnimate(animation);
	}
}
