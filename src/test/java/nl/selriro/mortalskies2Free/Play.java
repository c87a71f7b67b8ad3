package nl.selriro.mortalskies2Free;

import org.junit.Test;

/**
 * The start example: mvn -q test -Dtest=Play -Dtaps="160,440 290,440". Starts the game, taps each
 * screen point (x,y with the origin at the top left) and prints the running layer after the start
 * and after each tap.
 */
public class Play extends GameTest {

	@Test
	public void play() {
		start();
		frames(3);
		System.out.println("start: " + runningLayer().getClass().getSimpleName());
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty()) {
				continue;
			}
			String[] xy = tap.split(",");
			tapScreen(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			System.out.println("tap " + tap + ": " + runningLayer().getClass().getSimpleName());
		}
	}
}
