// Stand-in for cocos2d-android's CCTexture2D (no registry serves the engine): an image opened from
// the app's assets and decoded to check it; nothing is uploaded or drawn.
package org.cocos2d.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.nodes.CCDirector;

public class CCTexture2D {
	public final String file;

	/** Fails when the asset is missing or is no image, as the screen that asks for it cannot be built. */
	public CCTexture2D(String file) {
		this.file = file;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				throw new IllegalStateException("not an image: " + file);
			}
		} catch (IOException e) {
			throw new IllegalStateException("missing asset: " + file, e);
		}
	}
}
