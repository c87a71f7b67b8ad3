// Stand-in for cocos2d-android's CGPoint (no registry serves the engine): a point in screen units.
package org.cocos2d.types;

public class CGPoint {
	public float x;
	public float y;

	public static CGPoint ccp(float x, float y) {
		CGPoint point = new CGPoint();
		point.x = x;
		point.y = y;
		return point;
	}

	public static CGPoint make(float x, float y) {
		return ccp(x, y);
	}
}
