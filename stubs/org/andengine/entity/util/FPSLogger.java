/*
 * Stand-in for AndEngine's FPSLogger: logs the average frame rate every five seconds.
 */
package org.andengine.entity.util;

import android.util.Log;

import java.util.Locale;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Logs only the average rate; AndEngine's also logs the shortest and longest frame times.
 */
public class FPSLogger implements IUpdateHandler {

	private static final float AVERAGE_SECONDS = 5;

	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsed += pSecondsElapsed;
		mFrames++;
		if (mSecondsElapsed >= AVERAGE_SECONDS) {
			Log.d("AndEngine", String.format(Locale.US, "FPS: %.2f", mFrames / mSecondsElapsed));
			mSecondsElapsed = 0;
			mFrames = 0;
		}
	}
}
