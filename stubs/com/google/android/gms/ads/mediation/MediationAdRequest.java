// Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from the adapters' calls.
package com.google.android.gms.ads.mediation;

/** Targeting for a custom event's request; the adapters read none of it. */
public interface MediationAdRequest {
}
