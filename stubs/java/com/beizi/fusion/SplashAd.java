package com.beizi.fusion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import standin.StandInAds;

/** Stand-in for the Beizi fusion SDK (not served by any registry): called members only; see standin.StandInAds. */
public class SplashAd {
    private final Activity activity;
    private final String adUnitId;
    private final AdListener listener;

    /**
     * This stub ignores the skip view and timeout; Beizi's SDK uses both.
     */
    public SplashAd(Activity activity, View skipView, String adUnitId, AdListener listener, long timeout) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(listener::onAdLoaded);
    }

    public void show(ViewGroup container) {
        StandInAds.show(container, StandInAds.view(activity, "Beizi splash " + adUnitId,
                listener::onAdShown, listener::onAdClicked, listener::onAdClosed));
    }
}
