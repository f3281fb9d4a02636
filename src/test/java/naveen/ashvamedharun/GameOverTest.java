/*
 * Plays three tries of one game to the game over scene and checks, after each, the distances it
 * shows, the best distance saved and whether the new-best badge appears, then the last scene's
 * buttons. Later tries start from RELOAD; each moves the deer and waits for the scene.
 */
package naveen.ashvamedharun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import common.Constants;

import java.util.ArrayList;
import java.util.List;

import manager.DataManager;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;

import scene.GameOverScene;
import scene.MenuScene;

/**
 * The game over scene over the three tries of a game.
 */
public class GameOverTest extends GameTestBase {

	@Test
	public void triesFillTheirSlotsAndANewBestIsShownAndSaved() {
		startRun();
		run(1);
		placeDeer(3600);
		runUntil(() -> scene() instanceof GameOverScene, 1);
		int first = Constants.gameSceneDistance;
		assertTrue(first > 0);
		assertEquals(first, Constants.distance1);
		// After one try the scene's two texts both read the first distance.
		assertEquals(List.of("" + first, "" + first), texts());
		assertEquals(first, new DataManager(activity).getMaxDistValue(), 0);
		assertTrue(hasBadge());

		tap(child(scene(), "RELOAD"));
		run(1);
		// A smaller x and another height make this try shorter than the first, so it sets no new
		// best and shows no badge.
		placeDeer(2100, 800);
		runUntil(() -> scene() instanceof GameOverScene, 2);
		int second = Constants.distance2;
		assertTrue(second > 0 && second < first);
		// The texts are each try's distance, then their sum, e.g. 3000 and 1500, then 4500.
		assertEquals(List.of("" + first, "" + second, "" + (first + second)), texts());
		assertEquals(first, new DataManager(activity).getMaxDistValue(), 0);
		assertTrue(!hasBadge());

		tap(child(scene(), "RELOAD"));
		run(1);
		placeDeer(3600);
		runUntil(() -> scene() instanceof GameOverScene, 1);
		assertEquals(Constants.gameSceneDistance, Constants.distance3);
		// With three tries used, no RELOAD button is left to start a fourth.
		assertTrue(children(scene(), Entity.class).stream().noneMatch(e -> "RELOAD".equals(e.getUserData())));

		tap(child(scene(), "BASKET"));
		// Each store button starts an activity whose data is a store link, read back from
		// Robolectric's record of started activities.
		assertEquals("market://details?id=com.example.tigerhunt", shadowOf(activity).getNextStartedActivity().getDataString());
		tap(child(scene(), "CRICKET"));
		assertEquals("market://details?id=com.example.fireflystarslockscreen", shadowOf(activity).getNextStartedActivity().getDataString());

		tap(child(scene(), "HOME"));
		assertTrue(scene() instanceof MenuScene);
	}

	private List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (Text text : children(scene(), Text.class)) {
			texts.add(text.getText().toString());
		}
		return texts;
	}

	/** The new-best badge is the only sprite placed at y 70. */
	private boolean hasBadge() {
		return children(scene(), Entity.class).stream().anyMatch(e -> e.getY() == 70);
	}
}
