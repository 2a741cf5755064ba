// Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from the adapters' calls.
package com.google.android.gms.ads;

/** The formats a mediation configuration is for. */
public enum AdFormat {
    BANNER, INTERSTITIAL, REWARDED
}
