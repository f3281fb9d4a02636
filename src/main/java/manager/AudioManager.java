/*
 * Loads the game's three music tracks and four short sounds once, when it is built, and keeps them
 * in public fields for other code to play and pause.
 */
package manager;

import java.io.IOException;

import naveen.ashvamedharun.Ashvamedha;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * Holds the game's music and sounds, loaded from the mfx/ assets.
 */
public class AudioManager {

	public Music bgMusic, menuBgMusic, deerRun;
	public Sound stone, jump, dash, level_failed;

	public AudioManager(Ashvamedha activity) {
		// These base paths are static on each factory, so later asset loads through either factory
		// also read under mfx/.
		MusicFactory.setAssetBasePath("mfx/");
		SoundFactory.setAssetBasePath("mfx/");
		try {
			bgMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "bg_music.wav");
			menuBgMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "menu_music.wav");
			deerRun = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "deer_run.wav");
			stone = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "stone.wav");
			jump = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "jump.wav");
			dash = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "dash.wav");
			level_failed = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "level_failed.wav");
		} catch (IOException e) {
			// Any file that fails to load ends construction with an unchecked exception, so no
			// manager is returned with some of its fields unset.
			throw new IllegalStateException("Failed loading the game's audio", e);
		}
	}
}
