/*
 * Stand-in for AndEngine's entity modifiers: changes its entity linearly over its duration.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class EntityModifier {

	private final float mDuration;
	private float mSecondsElapsed;

	protected EntityModifier(final float pDuration) {
		mDuration = pDuration;
	}

	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		onSetValues(pEntity, mSecondsElapsed / mDuration);
	}

	/** Sets the entity's values for the share of the duration that has passed, 0 to 1. */
	protected abstract void onSetValues(Entity pEntity, float pPercentageDone);
}
