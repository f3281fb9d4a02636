/*
 * Stand-in for Google Mobile Ads' InterstitialAd: shows no ad. With no network, a load is logged
 * and answered on the main looper with onAdLoaded (isLoaded true); show is logged, clears isLoaded
 * and reports onAdOpened, then onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void setAdListener(final AdListener pAdListener) {
		mAdListener = pAdListener;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void loadAd(final AdRequest pAdRequest) {
		Log.i(AdRequest.TAG, "interstitial " + mAdUnitId + ": load");
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mLoaded = true;
				if (mAdListener != null) {
					mAdListener.onAdLoaded();
				}
			}
		});
	}

	public void show() {
		if (!mLoaded) {
			return;
		}
		Log.i(AdRequest.TAG, "interstitial " + mAdUnitId + ": show");
		mLoaded = false;
		if (mAdListener != null) {
			mAdListener.onAdOpened();
			mAdListener.onAdClosed();
		}
	}
}
