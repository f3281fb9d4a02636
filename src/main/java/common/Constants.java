package common;

/**
 * The game's shared state, read and written by the scenes, the deer and the physics listener.
 */
public class Constants {

	// Sound, from the saved choice that the menu reads
	public static boolean isSoundOn = true;
	// Set when the deer touches terrain, cleared when it jumps
	public static boolean isDeerGrounded = false;

	// Power-ups, picked on the power-up selection scene and cleared by the menu
	public static boolean isMagnetOn = false;
	public static boolean isAutoSmashOneStarPowerUpUsed = false;
	public static boolean isJumpExtraPowerUpUsed = false;
	public static boolean isSlowDown = false;
	public static boolean isSpeedUp = false;
	public static boolean isOneUpPowerUpUsed = false;
	public static boolean isAutoRunnerPowerUpUsed = false;

	// Star stones collected, saved after each one
	public static int stoneCounter = 0;
	// Bonus score of the run from fairies and rings
	public static int extraScore = 0;
	// The level last placed (1 to 8), and how far right the current cycle of levels starts
	public static int levelId = 1;
	public static int levelCycleStartX = 0;

	// The try of the three (1 to 3), each try's distance, and the distance of the run just ended
	public static int tryCounter = 0;
	public static int distance1 = 0;
	public static int distance2 = 0;
	public static int distance3 = 0;
	public static int gameSceneDistance = 0;
}
