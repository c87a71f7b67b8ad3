// Stand-in for cocos2d-android's CCSpriteSheet (no registry serves the engine): a node whose
// children are sprites cut from one texture.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSpriteSheet extends CCNode {
	private final CCTexture2D texture;

	private CCSpriteSheet(CCTexture2D texture) {
		this.texture = texture;
	}

	/** Opens the file from the app's assets; fails when it is missing. The capacity is only a hint. */
	public static CCSpriteSheet spriteSheet(String file, int capacity) {
		return new CCSpriteSheet(new CCTexture2D(file));
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
