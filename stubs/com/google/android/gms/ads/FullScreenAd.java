// Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from the adapters' calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * The part that interstitial and rewarded ads share: showing reports showed, then what happens
 * in between (the reward), then dismissed as the ad closes. An ad shows once.
 */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(Runnable between) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown", AdError.SDK_DOMAIN));
                return;
            }
            callback.onAdShowedFullScreenContent();
            between.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
