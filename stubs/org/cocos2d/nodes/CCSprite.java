// Stand-in for cocos2d-android's CCSprite (no registry serves the engine): a node showing a texture
// or a rect of a sprite sheet's texture, with opacity and a horizontal flip. Nothing is drawn.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class CCSprite extends CCNode {
	private CCTexture2D texture;
	private CGRect rect;
	private int opacity = 255;
	private boolean flipX;

	/** Opens the file from the app's assets; fails when it is missing. */
	public static CCSprite sprite(String file) {
		CCSprite sprite = new CCSprite();
		sprite.texture = new CCTexture2D(file);
		return sprite;
	}

	public static CCSprite sprite(CCSpriteSheet sheet, CGRect rect) {
		CCSprite sprite = new CCSprite();
		sprite.texture = sheet.getTexture();
		sprite.rect = rect;
		return sprite;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}

	public void setFlipX(boolean flipX) {
		this.flipX = flipX;
	}
}
