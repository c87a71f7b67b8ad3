/*
 * Checks the main menu the game starts on: the five-item carousel with Next at the right and Prev
 * at the left, a centre tap opening the current item's screen, the store and more-games buttons,
 * and the after-game check that awards the silver medal. Several tests set GameManager fields
 * before start so that the menu's first entry sees them; going to the store and back enters the
 * menu again and reruns that entry.
 */
package nl.selriro.mortalskies2Free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import nl.selriro.mortalskies2Free.EMenuItem.EAchievementColor;
import nl.selriro.mortalskies2Free.EMenuItem.EMenuItem;

import org.junit.Test;

public class MenuSceneTest extends GameTest {

	private MenuScene menu() {
		return (MenuScene) runningLayer();
	}

	@Test
	public void startShowsTheMenuWithNewGameInTheCentre() {
		start();

		assertEquals(EMenuItem.ENewGame, GameManager.sharedDirector().CurentItem);
		assertEquals(162f, menu().ButtonNewGame.getPosition().x, 0f);
		assertTrue(menu().ButtonHelp.getVisible());
		assertTrue(menu().ButtonHighScores.getVisible());
		// Only the centre item and its two neighbours show; Options is two steps away from New
		// Game.
		assertFalse(menu().ButtonOptions.getVisible());
	}

	@Test
	public void nextAndPrevStepTheCarouselAndWrap() {
		start();

		tap(270, 40);
		assertEquals(EMenuItem.EHighScores, GameManager.sharedDirector().CurentItem);
		assertTrue(clickPlayed());
		assertTrue(menu().ButtonAchievements.getVisible());
		assertFalse(menu().ButtonHelp.getVisible());

		// Two Prev steps from High Scores wrap past New Game to Help, the last item.
		tap(50, 40);
		tap(50, 40);
		assertEquals(EMenuItem.EHelp, GameManager.sharedDirector().CurentItem);
		assertEquals(162f, menu().ButtonHelp.getPosition().x, 0f);
	}

	@Test
	public void centreTapOpensTheCurrentItemsScreen() {
		start();
		// Three Next steps from New Game reach Options.
		tap(270, 40);
		tap(270, 40);
		tap(270, 40);

		tap(160, 40);

		assertTrue(runningLayer() instanceof OptionsScene);
	}

	@Test
	public void storeButtonOpensTheStoreWhoseBackReturnsToTheMenu() {
		start();

		tap(250, 110);
		assertTrue(runningLayer() instanceof InAppStoreScene);

		tap(50, 30);
		assertTrue(runningLayer() instanceof MenuScene);
	}

	@Test
	public void moreGamesShowsOnceAVideoIsCachedAndOffersAreTheTopRight() {
		start();
		assertFalse(menu().MoreGames.getVisible());
		// Before a video is cached, the more-games spot does nothing; 250,405 asks for offers,
		// placement 10.
		tap(75, 405);
		tap(250, 405);
		assertEquals(Arrays.asList("show placement 10"), placementsShown());

		// the video cached meanwhile shows the button on the next entry
		tap(250, 110);
		tap(50, 30);
		assertTrue(menu().MoreGames.getVisible());
		tap(75, 405);
		// Now that the button is visible, the same spot asks for placement 13.
		assertEquals(Arrays.asList("show placement 10", "show placement 13"), placementsShown());
	}

	@Test
	public void afterAGameTheMenuRunsTheSilverCheckOnce() {
		GameManager manager = GameManager.sharedDirector();
		manager.lazyachieverboughed = true;
		manager.AfterPlayingReturningToMenu = true;
		// Exactly 150000 points and 150 levels still pass the check; the lazy achiever purchase
		// unlocks all twenty, and placement 2 is asked for.
		manager.ScoreTotal = 150000;
		manager.TotalLevelsPlayed = 150;

		start();

		assertEquals(EAchievementColor.ESilver, manager.UserAchievement.AllAchievementsMedal);
		assertFalse(manager.AfterPlayingReturningToMenu);
		assertEquals(Arrays.asList("show placement 2"), placementsShown());
	}

	@Test
	public void silverCheckSkipsScoresAndLevelsPastTheLimits() {
		GameManager manager = GameManager.sharedDirector();
		manager.megadiscountboughed = true;
		manager.AfterPlayingReturningToMenu = true;
		// One point over the score limit gives no medal.
		manager.ScoreTotal = 150001;
		start();
		assertNull(manager.UserAchievement.AllAchievementsMedal);

		manager.AfterPlayingReturningToMenu = true;
		manager.ScoreTotal = 0;
		manager.TotalLevelsPlayed = 151;
		// The store and back enter the menu again, rerunning the check with one level over the
		// limit; the flag is still cleared.
		tap(250, 110);
		tap(50, 30);
		assertNull(manager.UserAchievement.AllAchievementsMedal);
		assertFalse(manager.AfterPlayingReturningToMenu);
	}

	@Test
	public void withoutPurchasesAchievementsStayLocked() {
		start();
		// With nothing bought, the twenty flags stay false and no placement is asked for.
		assertFalse(GameManager.sharedDirector().UserAchievement.HasAllAchievements(EAchievementColor.ESilver));
		assertEquals(Collections.emptyList(), placementsShown());
	}
}
