/*
 * Stand-in for AndEngine's AutoParallaxBackground: a parallax background that keeps the speed at
 * which its layers would scroll. Nothing is drawn.
 */
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {

	private final float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}
}
