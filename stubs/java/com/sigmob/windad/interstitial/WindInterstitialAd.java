package com.sigmob.windad.interstitial;

import java.util.HashMap;

import standin.StandInAds;

/** Stand-in for the Sigmob windad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class WindInterstitialAd {
    private final String placementId;
    private WindInterstitialAdListener listener;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.placementId = request.placementId;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(() -> listener.onInterstitialAdLoadSuccess(placementId));
    }

    /** The SDK shows the ad in its own page, plays it to its end and closes it. */
    public void show(HashMap<String, String> options) {
        StandInAds.post(() -> {
            listener.onInterstitialAdPlayStart(placementId);
            listener.onInterstitialAdPlayEnd(placementId);
            listener.onInterstitialAdClosed(placementId);
        });
    }

    public void destroy() {
    }
}
