package manager;

import android.content.Context;
import android.content.SharedPreferences;

import naveen.ashvamedharun.Ashvamedha;

/**
 * Keeps what outlives a run in the shared preferences: the best distance, the sound choice and the
 * star stones collected.
 */
public class DataManager {

	private static final String MAX_DISTANCE = "maxDistance";
	private static final String SOUND = "sound";
	private static final String STONE_COUNT = "stoneCount";

	private SharedPreferences preferences;

	public DataManager(Ashvamedha activity) {
		preferences = activity.getSharedPreferences("AshvamedhaData", Context.MODE_PRIVATE);
	}

	public float getMaxDistValue() {
		return preferences.getFloat(MAX_DISTANCE, 0);
	}

	public void setMaxDistValue(float maxDistance) {
		preferences.edit().putFloat(MAX_DISTANCE, maxDistance).commit();
	}

	/**
	 * Sound is on until the player turns it off.
	 */
	public boolean getSoundValue() {
		return preferences.getBoolean(SOUND, true);
	}

	public void setSoundValue(boolean isSoundOn) {
		preferences.edit().putBoolean(SOUND, isSoundOn).commit();
	}

	public int getStoneCount() {
		return preferences.getInt(STONE_COUNT, 0);
	}

	public void setStoneCount(int stoneCount) {
		preferences.edit().putInt(STONE_COUNT, stoneCount).commit();
	}
}
