// Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from the adapters' calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.regex.Pattern;

/** A request for an ad; {@link #send} plays the ad server. */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    /** AdMob's ids, ca-app-pub-<digits>/<digits>, and Ad Manager's, /<digits>/<path>. */
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+|/\\d+/\\S+");

    protected AdRequest() {
    }

    /**
     * Answers later on the main thread, as the real SDK does: an id of a known form fills, any
     * other fails.
     */
    public void send(String adUnitId, Runnable filled, Consumer<LoadAdError> failed) {
        boolean fills = adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fills) {
                filled.run();
            } else {
                failed.accept(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID: " + adUnitId));
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
