package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class InterstitialAdLoader {
    private final InterstitialAd ad;

    public InterstitialAdLoader(Activity activity, String posId, InterstitialAdListener listener) {
        ad = new InterstitialAd(activity, posId, listener);
    }

    public void loadAd() {
        ad.loadAd();
    }
}
