package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.ViewGroup;

import standin.StandInAds;

/** Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see standin.StandInAds. */
public class SplashAd {
    private final Activity activity;
    private final String adPlaceId;
    private final SplashInteractionListener listener;

    public SplashAd(Activity activity, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.activity = activity;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /** Loads the splash and shows it in the container as soon as it is there. */
    public void loadAndShow(final ViewGroup container) {
        StandInAds.post(() -> {
            listener.onADLoaded();
            StandInAds.show(container, StandInAds.view(activity, "Baidu splash " + adPlaceId,
                    listener::onAdPresent, listener::onAdClick, listener::onAdDismissed));
        });
    }
}
