// Stand-in for cocos2d-android's CCColorLayer (no registry serves the engine): a layer filled with
// one colour; nothing is drawn.
package org.cocos2d.layers;

import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
	public final ccColor4B color;
	public final float width;
	public final float height;

	private CCColorLayer(ccColor4B color, float width, float height) {
		this.color = color;
		this.width = width;
		this.height = height;
	}

	public static CCColorLayer node(ccColor4B color, float width, float height) {
		return new CCColorLayer(color, width, height);
	}
}
