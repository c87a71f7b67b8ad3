// Stand-in for cocos2d-android's CCRepeatForever (no registry serves the engine): repeats one action.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCRepeatForever extends CCAction {
	public final CCIntervalAction action;

	private CCRepeatForever(CCIntervalAction action) {
		this.action = action;
	}

	public static CCRepeatForever action(CCIntervalAction action) {
		return new CCRepeatForever(action);
	}
}
