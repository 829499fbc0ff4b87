// Stand-in for the Google Mobile Ads SDK, which no registry here serves: just the members that MainActivity calls.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /**
     * Ignores context and width in this stub; the SDK computes an adaptive size from them.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
