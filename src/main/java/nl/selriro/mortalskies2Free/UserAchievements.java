package nl.selriro.mortalskies2Free;

import nl.selriro.mortalskies2Free.EMenuItem.EAchievementColor;

/**
 * The player's achievements: one unlocked flag each, and the medal won for having them all.
 */
public class UserAchievements {

	public static final int ACHIEVEMENT_COUNT = 20;

	boolean[] Unlocked = new boolean[ACHIEVEMENT_COUNT];

	/**
	 * Null until HasAllAchievements finds every achievement unlocked.
	 */
	EAchievementColor AllAchievementsMedal;

	public void LazyAchieverUnLockAll() {
		for (int i = 0; i < ACHIEVEMENT_COUNT; i++) {
			Unlocked[i] = true;
		}
	}

	/**
	 * Answers whether every achievement is unlocked; when it is, the colour is recorded as the medal won.
	 */
	public boolean HasAllAchievements(EAchievementColor color) {
		for (boolean unlocked : Unlocked) {
			if (!unlocked) {
				return false;
			}
		}
		AllAchievementsMedal = color;
		return true;
	}
}
