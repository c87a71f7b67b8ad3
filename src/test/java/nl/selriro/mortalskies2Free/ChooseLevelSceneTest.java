/*
 * Drives the level chooser through real taps: each test starts the game, goes to New Game and past
 * the plane screen, and then checks which rows start a level, how locked rows and row edges
 * behave, and where the bottom buttons lead. Level and TotalLevelsPlayed on the shared GameManager
 * show what a tap started.
 */
package nl.selriro.mortalskies2Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChooseLevelSceneTest extends GameTest {

	/** Starts the game and goes New Game, then on from choosing the plane. */
	private void openChooseLevel() {
		start();
		// With New Game current, the menu centre opens plane choice, and any tap there off the
		// back button goes on to the chooser.
		tap(160, 40);
		tap(160, 300);
	}

	private ChooseLevelScene chooseLevel() {
		return (ChooseLevelScene) runningLayer();
	}

	@Test
	public void lockedRowStartsNothingUntilLockPickerIsBought() {
		openChooseLevel();

		// A finger down on a locked row shows no highlight, and lifting it starts nothing, so
		// Level keeps its initial 0.
		press(163, 400);
		assertFalse(chooseLevel().SelectedButton.getVisible());
		tap(163, 400);
		assertTrue(runningLayer() instanceof ChooseLevelScene);
		assertEquals(0, GameManager.sharedDirector().Level);

		GameManager.sharedDirector().lockpickerboughed = true;
		// Back goes to the plane screen and the tap after it returns, so the chooser is built
		// again after the purchase.
		tap(50, 30);
		tap(160, 300);
		tap(163, 400);
		assertTrue(runningLayer() instanceof LevelInfoScene);
		assertEquals(2, GameManager.sharedDirector().Level);
	}

	@Test
	public void firstRowStartsLevelOneAndTheBottomButtonsLeave() {
		openChooseLevel();

		press(163, 445);
		assertTrue(chooseLevel().SelectedButton.getVisible());
		tap(163, 445);
		assertTrue(runningLayer() instanceof LevelInfoScene);
		assertEquals(1, GameManager.sharedDirector().Level);
		assertEquals(1, GameManager.sharedDirector().TotalLevelsPlayed);
		assertTrue(GameManager.sharedDirector().AfterPlayingReturningToMenu);

		// Back from level info leads to the chooser, and back again leads to the plane screen.
		tap(50, 30);
		tap(50, 30);
		assertTrue(runningLayer() instanceof ChoosePlaneScene);

		tap(160, 300);
		// While rows are still locked, the bottom right button opens the store, whose back returns
		// to the chooser.
		tap(250, 30);
		assertTrue(runningLayer() instanceof InAppStoreScene);
		tap(50, 30);
		assertTrue(runningLayer() instanceof ChooseLevelScene);
	}

	@Test
	public void rowBandsEndWhereTheNextBegins() {
		GameManager.sharedDirector().LevelFinished = 1;
		openChooseLevel();

		// y 378 is below row 2's band and row 3 is locked
		tap(163, 378);
		assertTrue(runningLayer() instanceof ChooseLevelScene);
		tap(163, 379);
		assertEquals(2, GameManager.sharedDirector().Level);

		tap(50, 30);
		// y 63 lies just under the bottom row's band and 64 is its first point; the highlight sits
		// at the row's y of 85.
		tap(163, 63);
		assertTrue(runningLayer() instanceof ChooseLevelScene);
		press(163, 64);
		assertTrue(chooseLevel().SelectedButton.getVisible());
		assertEquals(85, chooseLevel().SelectedButton.getPosition().y, 0);
		tap(163, 64);
		assertEquals(9, GameManager.sharedDirector().Level);
	}

	@Test
	public void storeButtonGoesOnceEveryRowIsOpen() {
		GameManager.sharedDirector().LevelFinished = 7;
		openChooseLevel();

		tap(250, 30);
		assertTrue(runningLayer() instanceof ChooseLevelScene);
	}
}
