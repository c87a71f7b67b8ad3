// Stand-in for the PocketChange rewards SDK (a reward service, not rebuilt here): it has no reward to show.
package com.pocketchange.android;

import android.content.Intent;

public class PocketChange {
	/** The intent that shows a pending reward, or null when there is none. */
	public static Intent getDisplayRewardIntent() {
		return null;
	}
}
