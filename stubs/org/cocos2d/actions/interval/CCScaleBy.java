// Stand-in for cocos2d-android's CCScaleBy (no registry serves the engine): scales a node by a factor.
package org.cocos2d.actions.interval;

public class CCScaleBy extends CCIntervalAction {
	public final float scale;

	private CCScaleBy(float duration, float scale) {
		super(duration);
		this.scale = scale;
	}

	public static CCScaleBy action(float duration, float scale) {
		return new CCScaleBy(duration, scale);
	}

	@Override
	public CCIntervalAction reverse() {
		return new CCScaleBy(duration, 1f / scale);
	}
}
