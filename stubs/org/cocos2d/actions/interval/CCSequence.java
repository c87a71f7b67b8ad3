// Stand-in for cocos2d-android's CCSequence (no registry serves the engine): actions run one after another.
package org.cocos2d.actions.interval;

import java.util.Arrays;
import java.util.List;

public class CCSequence extends CCIntervalAction {
	public final List<CCIntervalAction> actions;

	private CCSequence(float duration, CCIntervalAction... actions) {
		super(duration);
		this.actions = Arrays.asList(actions);
	}

	public static CCSequence actions(CCIntervalAction... actions) {
		float duration = 0;
		for (CCIntervalAction action : actions) {
			duration += action.duration;
		}
		return new CCSequence(duration, actions);
	}
}
