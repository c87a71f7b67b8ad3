package nl.selriro.mortalskies2Free;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.paypal.android.MEP.PayPal;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android does and touches its view as a finger would. Each test begins as a
 * new process would: the shared instances are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected activity game;

	@Before
	public void newProcess() throws Exception {
		drop(GameManager.class, "sharedManager");
		drop(SoundManager.class, "sharedManager");
		drop(CCDirector.class, "sharedDirector");
		Field videos = Chartboost.class.getDeclaredField("cachedRewardedVideos");
		videos.setAccessible(true);
		((Set<?>) videos.get(null)).clear();
		PayPal.setPaysForTest(false);
	}

	private static void drop(Class<?> type, String field) throws Exception {
		Field shared = type.getDeclaredField(field);
		shared.setAccessible(true);
		shared.set(null, null);
	}

	protected void start() {
		game = Robolectric.buildActivity(activity.class).setup().get();
	}

	protected void frames(int count) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16L * count));
	}

	private void touch(int action, float x, float y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger down and up at a screen point (origin top left), then a few frames. */
	protected void tapScreen(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(3);
	}

	/** A tap at a point in the game's layout coordinates (origin bottom left, 480 high). */
	protected void tap(float x, float y) {
		tapScreen(x, 480 - y);
	}

	/** A finger down at a point in layout coordinates, not yet lifted. */
	protected void press(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, 480 - y);
	}

	protected CCNode runningLayer() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	protected boolean clickPlayed() {
		return shadowOf(SoundManager.sharedDirector().Pool).wasResourcePlayed(R.raw.click);
	}

	/** The PlayHaven placements the game asked for, in order. */
	protected List<String> placementsShown() {
		List<String> shown = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayHaven")) {
			shown.add(item.msg);
		}
		return shown;
	}
}
