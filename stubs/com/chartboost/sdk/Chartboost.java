// Stand-in for the Chartboost ad SDK (an ad service, not rebuilt here): it shows no ads. A rewarded
// video asked to be cached is ready once the main looper has run, as if it had been downloaded.
package com.chartboost.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final Set<String> cachedRewardedVideos = new HashSet<String>();

	public static boolean hasRewardedVideo(String location) {
		return cachedRewardedVideos.contains(location);
	}

	public static void cacheRewardedVideo(final String location) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				cachedRewardedVideos.add(location);
			}
		});
	}
}
