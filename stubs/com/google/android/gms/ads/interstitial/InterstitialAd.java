// Stand-in for the Google Mobile Ads SDK, which no registry here serves: just the members that MainActivity calls.
package com.google.android.gms.ads.interstitial;

/**
 * Has no members in this stub, unlike the SDK class, which loads and shows ads.
 */
public abstract class InterstitialAd {
}
