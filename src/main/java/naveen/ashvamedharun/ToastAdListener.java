/*
 * An AdListener whose five overridden callbacks are all empty, used as a base that the
 * interstitial listener extends.
 */
package naveen.ashvamedharun;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }
    @Override
    public void onAdLeftApplication() {
    }
}
