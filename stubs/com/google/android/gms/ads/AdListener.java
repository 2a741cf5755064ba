// Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from the adapters' calls.
package com.google.android.gms.ads;

/** A banner's events; override the ones wanted. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
