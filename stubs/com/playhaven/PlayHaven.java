// Stand-in for the PlayHaven ad SDK (an ad service, not rebuilt here): it shows no content and logs
// the placement it was asked to show.
package com.playhaven;

import android.util.Log;

public class PlayHaven {
	public static void showPlacement(int placement) {
		Log.i("PlayHaven", "show placement " + placement);
	}
}
