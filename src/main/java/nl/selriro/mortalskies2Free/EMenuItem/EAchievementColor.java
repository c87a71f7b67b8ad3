package nl.selriro.mortalskies2Free.EMenuItem;

/**
 * Medal colours for having every achievement.
 */
public enum EAchievementColor {
	ESilver
}
