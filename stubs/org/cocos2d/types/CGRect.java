// Stand-in for cocos2d-android's CGRect (no registry serves the engine): origin plus size.
package org.cocos2d.types;

public class CGRect {
	public final CGPoint origin = CGPoint.ccp(0, 0);
	public final CGSize size = CGSize.make(0, 0);

	public static CGRect make(float x, float y, float w, float h) {
		CGRect rect = new CGRect();
		rect.set(x, y, w, h);
		return rect;
	}

	public void set(float x, float y, float w, float h) {
		origin.x = x;
		origin.y = y;
		size.width = w;
		size.height = h;
	}

	/** The left and bottom edges are inside the rect, the right and top edges are not. */
	public static boolean containsPoint(CGRect rect, CGPoint point) {
		return point.x >= rect.origin.x && point.x < rect.origin.x + rect.size.width
				&& point.y >= rect.origin.y && point.y < rect.origin.y + rect.size.height;
	}
}
