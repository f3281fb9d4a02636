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

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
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
