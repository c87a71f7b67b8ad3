// Stand-in for cocos2d-android's CCIntervalAction (no registry serves the engine): an action that
// takes a given time.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCIntervalAction extends CCAction {
	public final float duration;

	protected CCIntervalAction(float duration) {
		this.duration = duration;
	}

	/** The action that undoes this one; only actions that can be undone have it. */
	public CCIntervalAction reverse() {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " has no reverse");
	}
}
