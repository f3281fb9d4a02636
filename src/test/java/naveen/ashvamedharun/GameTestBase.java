package naveen.ashvamedharun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import common.Constants;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import object.Deer;
import object.Fairies;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as the README does and plays it the way a player would: by tapping the render
 * view where the scenes place their buttons, and by letting engine time pass.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected ActivityController<Ashvamedha> controller;
	protected Ashvamedha activity;

	@Before
	public void resetGameState() {
		// The game's state is static and outlives a test.
		Constants.isSoundOn = true;
		Constants.isDeerGrounded = false;
	}

	/** Starts the activity and lets the loading scene give way to the menu. */
	protected void startToMenu() {
		controller = Robolectric.buildActivity(Ashvamedha.class).setup();
		activity = controller.get();
		run(2.5);
	}

	/** Starts a run from the menu's play button. */
	protected void startRun() {
		startToMenu();
		tap(child(scene(), "PLAY"));
		run(0.1);
	}

	/** Lets engine time pass on the main looper. */
	protected void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Lets engine time pass until the condition holds, failing after maxSeconds. */
	protected void runUntil(BooleanSupplier condition, double maxSeconds) {
		for (double t = 0; !condition.getAsBoolean(); t += 0.05) {
			if (t > maxSeconds) {
				throw new AssertionError("not reached in " + maxSeconds + " s");
			}
			run(0.05);
		}
	}

	/** Picks power-ups by their icon's place on the selection scene, then chooses a run. */
	protected void startRunWithPowerUps(int... icons) {
		startToMenu();
		activity.setScene(2);
		for (int icon : icons) {
			tap(child(scene(), icon));
		}
		tap(child(scene(), "CHOOSE"));
		run(0.1);
	}

	/** Whether a fairy's burst, an animated sprite of its own, is in the scene. */
	protected boolean hasFairyBurst() {
		for (AnimatedSprite sprite : children(scene(), AnimatedSprite.class)) {
			if (!(sprite instanceof Deer) && !(sprite instanceof Fairies)) {
				return true;
			}
		}
		return false;
	}

	protected Deer deer() {
		return children(scene(), Deer.class).get(0);
	}

	/** Puts the deer's centre at x on level 1's ground (top at y 420), or at x, y. */
	protected void placeDeer(float x) {
		placeDeer(x, 360);
	}

	protected void placeDeer(float x, float y) {
		deer().getDeerBody().setTransform(x / 32, y / 32, 0);
	}

	/** Moves the camera's centre at once, as the game does when it leaves a run. */
	protected void moveCamera(float x) {
		camera().setCenter(x, 300);
		camera().onUpdate(1000);
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected Camera camera() {
		return activity.getEngine().getCamera();
	}

	/** Taps the middle of an entity of the scene or of the HUD, through the render view. */
	protected void tap(Entity entity) {
		float x = entity.getX() + entity.getWidth() / 2;
		float y = entity.getY() + entity.getHeight() / 2;
		if (!(entity.getParent() instanceof HUD)) {
			x -= camera().getXMin();
			y -= camera().getYMin();
		}
		View view = field(activity, "mRenderSurfaceView");
		x *= view.getWidth() / camera().getWidth();
		y *= view.getHeight() / camera().getHeight();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	protected static <T> List<T> children(Entity parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChildByIndex(i))) {
				found.add(type.cast(parent.getChildByIndex(i)));
			}
		}
		return found;
	}

	protected static Entity child(Entity parent, Object userData) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (userData.equals(parent.getChildByIndex(i).getUserData())) {
				return parent.getChildByIndex(i);
			}
		}
		throw new AssertionError("no child with user data " + userData);
	}

	/** Reads a private field, of the object's class or of a superclass. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object object, String name) {
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(object);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
