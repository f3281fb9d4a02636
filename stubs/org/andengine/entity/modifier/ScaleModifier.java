/*
 * Stand-in for AndEngine's ScaleModifier: scales its entity linearly over its duration.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ScaleModifier extends EntityModifier {

	private final float mFromScale;
	private final float mToScale;

	/**
	 * Unlike AndEngine, this takes no ease function or listener, so scaling is always linear.
	 */
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration);
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	@Override
	protected void onSetValues(final Entity pEntity, final float pPercentageDone) {
		pEntity.setScale(mFromScale + (mToScale - mFromScale) * pPercentageDone);
	}
}
