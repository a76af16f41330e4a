package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

import com.meishu.sdk.core.loader.StandInAd;

import standin.StandInAds;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class InterstitialAd extends StandInAd<InterstitialAd> {
    InterstitialAd(Activity activity, String posId, InterstitialAdListener listener) {
        super(activity, posId, listener);
    }

    public void showAd() {
        StandInAds.showFullScreen(activity, view("interstitial", listener::onAdExposure));
    }
}
