/*
 * Plays runs started with startRun and judges them by the deer's position, body velocity and
 * flags, the camera, the HUD's children, Constants and the scene. The scene is id 3 while a run is
 * on, a GameOverScene when it ends, and a MenuScene after leaving. A tap on RELOAD after a game
 * over starts the next try, so one test can check several endings.
 */
package naveen.ashvamedharun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import common.Constants;

import java.util.List;

import manager.DataManager;

import object.Deer;
import object.GreenStone;
import object.Stone;
import object.Terrain;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import scene.GameOverScene;
import scene.GameScene;
import scene.MenuScene;

/**
 * A run, from the menu's play button: the deer, its buttons, what it meets and how the run ends.
 */
public class RunTest extends GameTestBase {

	@Test
	public void playStartsARunWithItsHud() {
		startRun();
		assertTrue(scene() instanceof GameScene);
		assertEquals(3, scene().getUserData());
		HUD hud = camera().getHUD();
		child(hud, "JUMP");
		child(hud, "SMASH");
		child(hud, "HOME");
		// The HUD holds a single Text, the distance counter that the next test reads.
		assertEquals(1, children(hud, Text.class).size());
	}

	@Test
	public void deerRunsRightWhileLevelsArePlacedAheadAndSpeedGrows() {
		startRun();
		run(2);
		Deer deer = deer();
		assertTrue(Constants.isDeerGrounded);
		assertEquals(420 - 55, deer.getY() + deer.getHeight() / 2, 2);
		float x = deer.getX();
		run(0.5);
		// At x velocity 15, half a second moves the deer about 15 * 32 * 0.5 = 240 px, so 32 px
		// make one unit, and the distance Text shows x / 32 to within 1.
		assertEquals(15 * 32 * 0.5, deer.getX() - x, 20);
		assertEquals(deer.getX() + 250, camera().getCenterX(), 20);
		Text distance = children(camera().getHUD(), Text.class).get(0);
		assertEquals(deer.getX() / 32, Integer.parseInt(distance.getText().toString()), 1);

		// 500 px before each level's end the next one is placed after it, and level 1 after level 8.
		float[] levelEnds = {11904, 21161, 32466, 43039, 53774, 64991, 76086, 86646};
		for (int level = 1; level <= 8; level++) {
			// 400 before a level's end lies within the 500 px margin. levelId then reads level % 8
			// + 1, which gives 1 after level 8 (8 % 8 + 1), and the nearest terrain at or past the
			// end starts exactly on it.
			moveCamera(levelEnds[level - 1] - 400);
			run(0.05);
			assertEquals(level % 8 + 1, Constants.levelId);
			assertEquals(levelEnds[level - 1], minTerrainX(levelEnds[level - 1]), 0);
			if (level <= 2) {
				// Past x 15000, but not yet 30000, the deer has sped up once.
				assertEquals(14 + level, deer.getVelocityX(), 0);
			}
		}
		assertEquals(86646, Constants.levelCycleStartX);
		// Walls left behind the camera are gone.
		assertTrue(minTerrainX(0) > 80000);

		// The next try starts on level 1's ground at x 0 again.
		placeDeer(camera().getCenterX(), 1100);
		// Placed at y 1100, the deer falls and this try ends.
		runUntil(() -> scene() instanceof GameOverScene, 1);
		tap(child(scene(), "RELOAD"));
		run(1);
		assertEquals(0, minTerrainX(0), 0);
	}

	/**
	 * Gives the smallest terrain x at or beyond from, or Float.MAX_VALUE if there is none, which
	 * still passes the > 80000 check once every wall behind is gone.
	 */
	private float minTerrainX(float from) {
		float min = Float.MAX_VALUE;
		for (Terrain terrain : children(scene(), Terrain.class)) {
			if (terrain.getX() >= from) {
				min = Math.min(min, terrain.getX());
			}
		}
		return min;
	}

	@Test
	public void jumpLiftsTheDeerTwiceBeforeItLands() {
		startRun();
		run(1.5);
		Deer deer = deer();
		tap(child(camera().getHUD(), "JUMP"));
		assertEquals(-20, deer.getDeerBody().getLinearVelocity().y, 0.5);
		assertTrue(deer.isJumping());

		run(0.3);
		tap(child(camera().getHUD(), "JUMP"));
		assertEquals(-20, deer.getDeerBody().getLinearVelocity().y, 0.5);

		// A third tap in the air leaves the velocity as it was, so a plain run allows two jumps
		// before landing.
		run(0.3);
		float velocity = deer.getDeerBody().getLinearVelocity().y;
		tap(child(camera().getHUD(), "JUMP"));
		assertEquals(velocity, deer.getDeerBody().getLinearVelocity().y, 0.01);
	}

	@Test
	public void smashDashesTheDeerThroughAGreenStone() {
		startRun();
		run(1);
		// From x 3600 the deer hits a green stone that ends a run when there is no smash (see the
		// endings test below).
		placeDeer(3600);
		run(0.05);
		Deer deer = deer();
		tap(child(camera().getHUD(), "SMASH"));
		assertTrue(deer.isSmashing());
		assertEquals(2.45f, deer.getScaleX(), 0);
		run(0.05);
		assertTrue(deer.getCurrentTileIndex() >= 14 && deer.getCurrentTileIndex() <= 20);

		run(0.6);
		assertEquals(3, scene().getUserData());
		for (GreenStone stone : children(scene(), GreenStone.class)) {
			assertTrue(stone.getX() > 4000);
		}
		run(0.5);
		assertTrue(deer.getX() > 3700);
		assertEquals(3, scene().getUserData());
	}

	@Test
	public void stonesFairiesAndRingsAreCollected() {
		startRun();
		// A one-element array lets the lambda keep whether a burst was ever seen, since the burst
		// may be gone by the time the score reaches 80.
		final boolean[] burst = new boolean[1];
		runUntil(() -> {
			burst[0] |= hasFairyBurst();
			return Constants.extraScore >= 30 + 50;
		}, 6);
		assertEquals(30 + 50, Constants.extraScore);
		assertTrue(burst[0]);
		assertEquals(1, children(deer(), SpriteParticleSystem.class).size());
		// Three stones are counted and saved, and every plain stone before x 1000 was taken; green
		// stones are not collected.
		assertEquals(3, new DataManager(activity).getStoneCount());
		for (Stone stone : children(scene(), Stone.class)) {
			assertTrue(stone.getX() > 1000 || stone instanceof GreenStone);
		}
		run(0.6);
		assertTrue(children(deer(), SpriteParticleSystem.class).isEmpty());
		// The fairy's burst, played out by now, has left the scene.
		assertFalse(hasFairyBurst());
	}

	@Test
	public void greenStoneWallSideAndFallEachEndTheRun() {
		startRun();
		run(1);
		// Three endings, each followed by RELOAD: the green stone from 3600, a wall side from 2500
		// and a fall from (2100, 800). Three tries leave tryCounter at 3.
		placeDeer(3600);
		runUntil(() -> scene() instanceof GameOverScene, 1);

		tap(child(scene(), "RELOAD"));
		run(1);
		placeDeer(2500);
		runUntil(() -> scene() instanceof GameOverScene, 1);

		tap(child(scene(), "RELOAD"));
		run(1);
		placeDeer(2100, 800);
		runUntil(() -> scene() instanceof GameOverScene, 1);
		assertEquals(3, Constants.tryCounter);
	}

	@Test
	public void homeReturnsToTheMenuWithTheCameraCentredAndNoHud() {
		startRun();
		run(1);
		tap(child(camera().getHUD(), "HOME"));
		assertTrue(scene() instanceof MenuScene);
		assertNull(camera().getHUD());
		assertEquals(512, camera().getCenterX(), 0);
		assertEquals(300, camera().getCenterY(), 0);
	}

	@Test
	public void backKeyInARunAndOnGameOverReturnsToTheMenuWithAnInterstitial() {
		startRun();
		run(1);
		// Clearing the log first means the ": show" found later comes from this return to the
		// menu.
		ShadowLog.clear();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(scene() instanceof MenuScene);
		assertNull(camera().getHUD());
		assertEquals(512, camera().getCenterX(), 0);
		run(0.1);
		assertTrue(MenuTest.logOf("Ads").contains(": show"));

		tap(child(scene(), "PLAY"));
		run(1);
		placeDeer(3600);
		runUntil(() -> scene() instanceof GameOverScene, 1);
		ShadowLog.clear();
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(scene() instanceof MenuScene);
		run(0.1);
		assertTrue(MenuTest.logOf("Ads").contains(": show"));
		// Back on the game-over scene leads to the menu as well, so, unlike back on the menu
		// itself (see MenuTest), the activity does not finish.
		assertFalse(activity.isFinishing());
	}
}
