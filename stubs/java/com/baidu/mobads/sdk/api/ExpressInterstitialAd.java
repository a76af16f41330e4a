package com.baidu.mobads.sdk.api;

import android.app.Activity;

import standin.StandInAds;

/** Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see standin.StandInAds. */
public class ExpressInterstitialAd {
    private final String adPlaceId;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Activity activity, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAds.post(listener::onADLoaded);
    }

    public void show(Activity activity) {
        StandInAds.showFullScreen(activity, StandInAds.view(activity, "Baidu interstitial " + adPlaceId,
                listener::onADExposed, listener::onAdClick, listener::onAdClose));
    }
}
