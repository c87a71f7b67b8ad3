package nl.selriro.mortalskies2Free;

import nl.selriro.mortalskies2Free.EMenuItem.EMenuItem;

/**
 * The game's shared state: purchases, progress and the screens that need to reach each other.
 */
public class GameManager {

	private static GameManager sharedManager;

	/**
	 * The store layer on stage, which PayPal results go to; null while no store is shown.
	 */
	public InAppStoreScene AppStoreScenePtr;

	public boolean lazyachieverboughed;
	public boolean megadiscountboughed;
	public boolean lockpickerboughed;
	public boolean morediscountboughed;
	public boolean morewingsboughed;
	public boolean xp10boughed;
	public boolean xp20boughed;
	public boolean xp40boughed;

	public UserAchievements UserAchievement = new UserAchievements();

	public boolean AfterPlayingReturningToMenu;
	public boolean RevMobShown;

	public int ScoreTotal;
	public int TotalLevelsPlayed;
	public int LevelFinished;
	/**
	 * The level chosen to play, 1 to 9.
	 */
	public int Level;

	public EMenuItem CurentItem = EMenuItem.ENewGame;

	public static GameManager sharedDirector() {
		if (sharedManager == null) {
			sharedManager = new GameManager();
		}
		return sharedManager;
	}

	/**
	 * Starts a game of the chosen Level. It counts as one more level played, and the menu runs its
	 * after-game checks when the player is back there.
	 */
	public void InitNewGame() {
		TotalLevelsPlayed++;
		AfterPlayingReturningToMenu = true;
	}
}
