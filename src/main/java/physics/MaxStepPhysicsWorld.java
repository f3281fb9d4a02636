package physics;

import com.badlogic.gdx.math.Vector2;

import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * A physics world that steps by the elapsed time, but never by more than 1 / stepsPerSecond.
 */
public class MaxStepPhysicsWorld extends PhysicsWorld {

	private final float maximumStepLength;

	public MaxStepPhysicsWorld(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
		super(gravity, allowSleep);
		// 1 / 0 is infinite in float arithmetic, so 0 steps per second leaves the step uncapped.
		maximumStepLength = 1f / stepsPerSecond;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(Math.min(secondsElapsed, maximumStepLength));
	}
}
