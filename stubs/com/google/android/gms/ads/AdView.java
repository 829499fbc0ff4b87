// Stand-in for the Google Mobile Ads SDK, which no registry here serves: just the members that MainActivity calls.
// There is no ad network here, so every load answers onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Calls back at once in this stub; the SDK loads asynchronously and reports later.
        adListener.onAdFailedToLoad(new LoadAdError());
    }

    public void destroy() {
        adListener = null;
    }
}
