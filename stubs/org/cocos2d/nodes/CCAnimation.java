// Stand-in for cocos2d-android's CCAnimation (no registry serves the engine): named frames with a
// delay between them; it keeps them and plays nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class CCAnimation {
	public final String name;
	public final float delay;
	public final List<CGRect> frames = new ArrayList<CGRect>();

	private CCAnimation(String name, float delay) {
		this.name = name;
		this.delay = delay;
	}

	public static CCAnimation animation(String name, float delay) {
		return new CCAnimation(name, delay);
	}

	public void addFrame(CCTexture2D texture, CGRect rect) {
		frames.add(rect);
	}
}
