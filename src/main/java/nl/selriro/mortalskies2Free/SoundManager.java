/*
 * Loads the menu click once into a SoundPool of up to four streams and plays it on request; the
 * single instance is made on first use from the director's activity.
 */
package nl.selriro.mortalskies2Free;

import android.content.Context;
import android.media.SoundPool;

import org.cocos2d.nodes.CCDirector;

/**
 * Plays the game's sounds; they are loaded once, with the activity as context.
 */
public class SoundManager {

	private static SoundManager sharedManager;

	final SoundPool Pool;
	private final int MenuClick;

	private SoundManager(Context context) {
		Pool = new SoundPool.Builder().setMaxStreams(4).build();
		MenuClick = Pool.load(context, R.raw.click, 1);
	}

	public static SoundManager sharedDirector() {
		if (sharedManager == null) {
			sharedManager = new SoundManager(CCDirector.sharedDirector().getActivity());
		}
		return sharedManager;
	}

	public void PlayMenuClick() {
		// Plays at full volume on both sides, priority 1, with no loop and at normal rate.
		Pool.play(MenuClick, 1f, 1f, 1, 0, 1f);
	}
}
