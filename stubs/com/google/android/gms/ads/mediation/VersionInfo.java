// Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from the adapters' calls.
package com.google.android.gms.ads.mediation;

/** A version number; the adapters return null for theirs. */
public final class VersionInfo {
}
