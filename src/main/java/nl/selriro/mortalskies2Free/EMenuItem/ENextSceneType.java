package nl.selriro.mortalskies2Free.EMenuItem;

/**
 * Where a screen's back button leads.
 */
public enum ENextSceneType {
	EDefault, EChooseLevel, EPlaneConfig, EChoosePlaneScene
}
