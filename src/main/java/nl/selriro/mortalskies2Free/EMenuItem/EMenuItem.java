package nl.selriro.mortalskies2Free.EMenuItem;

/**
 * The five items of the main menu carousel, in the order Next steps through them.
 */
public enum EMenuItem {
	ENewGame, EHighScores, EAchievements, EOptions, EHelp
}
