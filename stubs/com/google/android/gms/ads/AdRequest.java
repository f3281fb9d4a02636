/*
 * Stand-in for Google Mobile Ads' AdRequest: a request that carries nothing. No ad service is reached.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	/** The tag under which the stand-in ads log each load and show. */
	static final String TAG = "Ads";

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
