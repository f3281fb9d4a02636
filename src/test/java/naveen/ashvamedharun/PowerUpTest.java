/*
 * Selects power-ups on scene 2 by tapping its icons by index, and starts runs with
 * startRunWithPowerUps, whose index follows the same icon order. Each effect is judged through
 * Constants flags, the deer's Box2D body, the scene id (3 while a run is on) or a GameOverScene.
 * placeDeer, moveCamera, run and runUntil bring the run to a chosen x first.
 */
package naveen.ashvamedharun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import common.Constants;

import object.Deer;
import object.Fairies;
import object.GreenStone;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;

import scene.GameOverScene;
import scene.GameScene;
import scene.MenuScene;

/**
 * The power-up selection scene, and each power-up in the run it starts. Icons, left to right:
 * magnet, auto-smash, extra jump, slow down, speed up, one-up, auto-runner.
 */
public class PowerUpTest extends GameTestBase {

	@Test
	public void selectionTogglesPowerUpsAndLeadsToARunOrTheMenu() {
		startToMenu();
		activity.setScene(2);
		assertEquals(2, scene().getUserData());
		// A tap on the magnet turns it on and shows its text as the scene's first Text; a second
		// tap turns it off.
		Entity magnet = child(scene(), 0);
		tap(magnet);
		assertTrue(Constants.isMagnetOn);
		assertEquals("Fairies fly to you", children(scene(), Text.class).get(0).getText());
		tap(magnet);
		assertFalse(Constants.isMagnetOn);

		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(2, scene().getUserData());
		tap(child(scene(), "PREVIOUS"));
		assertTrue(scene() instanceof MenuScene);

		activity.setScene(2);
		tap(child(scene(), 3));
		tap(child(scene(), "CHOOSE"));
		assertTrue(scene() instanceof GameScene);
		assertTrue(Constants.isSlowDown);
	}

	@Test
	public void autoRunnerRunsHiddenAndFastUntilTheCameraPasses7000() {
		startRunWithPowerUps(6);
		Deer deer = deer();
		run(0.5);
		assertFalse(deer.isVisible());
		assertTrue(deer.getDeerBody().getFixtureList().get(0).isSensor());
		// 15 is the plain x velocity (see RunTest); the auto-runner adds 21 while the deer is a
		// hidden sensor.
		assertEquals(15 + 21, deer.getDeerBody().getLinearVelocity().x, 0.01);

		// Once the camera centre passes 7000, the deer is shown and solid within 0.05 s, and a
		// second later it is grounded with the run still on.
		runUntil(() -> camera().getCenterX() > 7000, 8);
		run(0.05);
		assertTrue(deer.isVisible());
		assertFalse(deer.getDeerBody().getFixtureList().get(0).isSensor());
		run(1);
		assertEquals(3, scene().getUserData());
		assertTrue(Constants.isDeerGrounded);
	}

	@Test
	public void autoSmashSmashesTheFirstGreenStoneByItself() {
		startRunWithPowerUps(1);
		run(1);
		placeDeer(3500);
		runUntil(() -> deer().isSmashing(), 1);
		// The smash is over once every green stone lies beyond x 4000; the run must still be on
		// half a second later.
		runUntil(() -> children(scene(), GreenStone.class).stream().allMatch(stone -> stone.getX() > 4000), 1);
		run(0.5);
		assertEquals(3, scene().getUserData());

		// Only the first green stone: the next one ends the run.
		Deer deer = deer();
		placeDeer(8000);
		runUntil(() -> scene() instanceof GameOverScene, 1);
		assertFalse(deer.isSmashing());
	}

	@Test
	public void extraJumpGivesThreeJumps() {
		startRunWithPowerUps(2);
		run(1.5);
		Deer deer = deer();
		// Each of three taps, 0.2 s apart, sets the y velocity to about -20, upward. The third
		// uses the last jump on the counter.
		for (int jump = 0; jump < 3; jump++) {
			run(0.2);
			tap(child(camera().getHUD(), "JUMP"));
			assertEquals(-20, deer.getDeerBody().getLinearVelocity().y, 0.5);
		}
		assertEquals(0, deer.getJumpCounter());
	}

	@Test
	public void magnetDrawsAFairyToTheDeer() {
		startRunWithPowerUps(0);
		run(1);
		placeDeer(1100);
		run(0.2);
		Entity fairy = children(scene(), Fairies.class).get(0);
		float fairyY = fairy.getY();
		// The fairy's y changing shows the magnet pulling it; extraScore reaching 30 marks it
		// taken, with no fairy burst left in the scene.
		runUntil(() -> fairy.getY() != fairyY, 1);
		runUntil(() -> Constants.extraScore == 30, 1);
		assertFalse(hasFairyBurst());
	}

	@Test
	public void slowDownAndSpeedUpChangeTheSpeedUpInterval() {
		startRunWithPowerUps(3);
		// Plain runs reach 16 past x 15000 (see RunTest). With slow down the speed is still 15 at
		// 15100 and reaches 16 only past 30100, while speed up reaches 16 already at 10100.
		moveCamera(15100);
		run(0.05);
		assertEquals(15, deer().getVelocityX(), 0);
		moveCamera(30100);
		run(0.05);
		assertEquals(16, deer().getVelocityX(), 0);

		startRunWithPowerUps(4);
		moveCamera(10100);
		run(0.05);
		assertEquals(16, deer().getVelocityX(), 0);
	}

	@Test
	public void oneUpSavesTheDeerOnce() {
		startRunWithPowerUps(5);
		run(1);
		// From x 3600 a plain run hits a green stone and ends (see RunTest). With one-up the run
		// is still on there and 0.3 s later.
		placeDeer(3600);
		runUntil(() -> deer().getX() > 3750, 1);
		assertEquals(3, scene().getUserData());
		run(0.3);
		assertEquals(3, scene().getUserData());

		placeDeer(6900);
		runUntil(() -> scene() instanceof GameOverScene, 1);
	}
}
