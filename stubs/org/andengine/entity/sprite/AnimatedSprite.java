/*
 * Stand-in for AndEngine's AnimatedSprite: a sprite on a tiled region whose tile index steps with
 * the elapsed time through the frames of an animation, telling its listener. Nothing is drawn.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * AndEngine's AnimatedSprite extends TiledSprite, where the current tile index lives and picks the
 * drawn tile; this stub extends Sprite and keeps the index as a plain field, so stepping frames
 * changes only that number.
 */
public class AnimatedSprite extends Sprite {

	private static final int LOOP_CONTINUOUS = -1;

	private final ITiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mAnimationStarted;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLoopCount;
	private int mFrameIndex;
	private float mAnimationMilliseconds;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTiledTextureRegion.getWidth(), pTiledTextureRegion.getHeight(), pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	/** Animates over all tiles of the region, each shown for pFrameDurationEach milliseconds. */
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		final long[] frameDurations = new long[mTiledTextureRegion.getTileCount()];
		java.util.Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, frameDurations.length - 1, pLoop, pAnimationListener);
	}

	/** Shows the tiles from first to last, one frame duration in milliseconds each. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop,
			final IAnimationListener pAnimationListener) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("pFrameDurations must have one duration for each tile from first to last.");
		}
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLoopCount = pLoop ? LOOP_CONTINUOUS : 0;
		mAnimationListener = pAnimationListener;
		mFrameIndex = 0;
		mAnimationMilliseconds = 0;
		mAnimationStarted = false;
		mAnimationRunning = true;
		mCurrentTileIndex = pFirstTileIndex;
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning) {
			updateAnimation(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void updateAnimation(final float pSecondsElapsed) {
		final IAnimationListener listener = mAnimationListener;
		if (!mAnimationStarted) {
			mAnimationStarted = true;
			if (listener != null) {
				listener.onAnimationStarted(this, mLoopCount);
			}
		}
		long total = 0;
		for (final long frameDuration : mFrameDurations) {
			total += frameDuration;
		}
		mAnimationMilliseconds += pSecondsElapsed * 1000;
		if (mAnimationMilliseconds >= total) {
			if (mLoopCount != LOOP_CONTINUOUS) {
				// Stopped before the listener is told, so that it may start another animation.
				mAnimationRunning = false;
				setFrame(mFrameDurations.length - 1, listener);
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
				return;
			}
			mAnimationMilliseconds %= total;
			if (listener != null) {
				listener.onAnimationLoopFinished(this, LOOP_CONTINUOUS, LOOP_CONTINUOUS);
			}
		}
		int frameIndex = 0;
		float frameEnd = mFrameDurations[0];
		while (mAnimationMilliseconds >= frameEnd) {
			frameIndex++;
			frameEnd += mFrameDurations[frameIndex];
		}
		setFrame(frameIndex, listener);
	}

	private void setFrame(final int pFrameIndex, final IAnimationListener pAnimationListener) {
		if (pFrameIndex != mFrameIndex) {
			final int oldFrameIndex = mFrameIndex;
			mFrameIndex = pFrameIndex;
			mCurrentTileIndex = mFirstTileIndex + pFrameIndex;
			if (pAnimationListener != null) {
				pAnimationListener.onAnimationFrameChanged(this, oldFrameIndex, pFrameIndex);
			}
		}
	}

	public interface IAnimationListener {

		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
