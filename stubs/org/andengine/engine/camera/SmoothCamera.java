/*
 * Stand-in for AndEngine's SmoothCamera: setCenter sets a target that onUpdate approaches at no
 * more than the maximum velocities, in pixels a second. It has no zoom.
 */
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {

	private final float mMaxVelocityX;
	private final float mMaxVelocityY;
	private float mTargetCenterX;
	private float mTargetCenterY;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX,
			final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mTargetCenterX = getCenterX();
		mTargetCenterY = getCenterY();
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final float maxStepX = mMaxVelocityX * pSecondsElapsed;
		final float maxStepY = mMaxVelocityY * pSecondsElapsed;
		super.setCenter(getCenterX() + Math.max(-maxStepX, Math.min(maxStepX, mTargetCenterX - getCenterX())),
				getCenterY() + Math.max(-maxStepY, Math.min(maxStepY, mTargetCenterY - getCenterY())));
	}
}
