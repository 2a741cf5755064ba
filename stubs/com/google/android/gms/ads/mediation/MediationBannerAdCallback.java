// Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from the adapters' calls.
package com.google.android.gms.ads.mediation;

/** A loaded banner's callback; the adapters report nothing through it. */
public interface MediationBannerAdCallback {
}
