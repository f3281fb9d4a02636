/*
 * Each test reaches the menu with startToMenu, acts by tapping children found by name or by
 * calling the activity, and reads the outcome back from the scene, the activity's audioManager
 * field, Constants and a new DataManager. logOf joins every message logged under a tag into one
 * string. RunTest also uses it to find the ad classes' load and show lines under "Ads".
 */
package naveen.ashvamedharun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import common.Constants;

import manager.AudioManager;
import manager.DataManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The menu and the activity around it: best distance, sound, more, back key, pause and resume, ads.
 */
public class MenuTest extends GameTestBase {

	@Test
	public void menuShowsTheSavedBestDistance() {
		startToMenu();
		// The best is saved after the menu is already up, so the menu is set again (scene 1)
		// before its first Text is read.
		new DataManager(activity).setMaxDistValue(321);
		activity.setScene(1);

		assertEquals("Best: 321", children(scene(), Text.class).get(0).getText().toString());
	}

	@Test
	public void soundButtonFlipsTileMusicAndSavedChoice() {
		startToMenu();
		AudioManager audio = field(activity, "audioManager");
		AnimatedSprite sound = (AnimatedSprite) child(scene(), "SOUND");
		// Tile 1 shows sound on and tile 0 sound off, as the asserts after each tap show.
		assertEquals(1, sound.getCurrentTileIndex());
		assertTrue(audio.menuBgMusic.isPlaying());

		tap(sound);
		assertEquals(0, sound.getCurrentTileIndex());
		assertFalse(Constants.isSoundOn);
		assertFalse(audio.menuBgMusic.isPlaying());
		assertFalse(new DataManager(activity).getSoundValue());

		// A menu set anew must keep the off state on its new SOUND sprite and keep the music
		// stopped.
		activity.setScene(1);
		sound = (AnimatedSprite) child(scene(), "SOUND");
		assertEquals(0, sound.getCurrentTileIndex());
		assertFalse(audio.menuBgMusic.isPlaying());

		tap(sound);
		assertEquals(1, sound.getCurrentTileIndex());
		assertTrue(Constants.isSoundOn);
		assertTrue(audio.menuBgMusic.isPlaying());
		assertTrue(new DataManager(activity).getSoundValue());
	}

	@Test
	public void moreButtonOpensTheStoreSearchPage() {
		startToMenu();
		tap(child(scene(), "MORE"));

		// Robolectric records started activities rather than starting them, so the tap's intent is
		// read back here.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/search?q=Example+Developer", intent.getDataString());
	}

	@Test
	public void backKeyOnTheMenuFinishesTheActivity() {
		startToMenu();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseStopsThePlayingMusicAndResumeRestartsIt() {
		startToMenu();
		AudioManager audio = field(activity, "audioManager");

		// Resume must restart the menu music, which was playing before the pause, and not bgMusic.
		controller.pause();
		assertFalse(audio.menuBgMusic.isPlaying());
		controller.resume();
		assertTrue(audio.menuBgMusic.isPlaying());
		assertFalse(audio.bgMusic.isPlaying());
	}

	@Test
	public void bannerIsOverTheGameAndTheInterstitialIsShownOnceLoaded() {
		startToMenu();
		// The AdView is the first child of the layout's last child, so its group comes after the
		// game's view and is drawn over it.
		ViewGroup content = activity.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) content.getChildAt(0);
		View lastChild = ((ViewGroup) layout.getChildAt(layout.getChildCount() - 1)).getChildAt(0);
		assertTrue(lastChild instanceof AdView);

		String log = logOf("Ads");
		assertTrue(log, log.contains("banner ca-app-pub-0000000000000000/0000000000: load"));
		// (?s) lets .* cross the newlines between messages; the pattern needs the interstitial's
		// load before an interstitial show of any unit id.
		assertTrue(log, log.matches("(?s).*interstitial ca-app-pub-0000000000000000/1111111111: load.*interstitial .*: show.*"));
	}

	static String logOf(String tag) {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}
}
