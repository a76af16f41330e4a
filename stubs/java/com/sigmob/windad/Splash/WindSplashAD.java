/*
 * loadAd reports success through StandInAds.post; show adds a placeholder view reporting show,
 * click and close.
 */
package com.sigmob.windad.Splash;

import android.view.ViewGroup;

import standin.StandInAds;

/** Stand-in for the Sigmob windad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class WindSplashAD {
    private final String placementId;
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.placementId = request.placementId;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(() -> listener.onSplashAdLoadSuccess(placementId));
    }

    public void show(ViewGroup container) {
        StandInAds.show(container, StandInAds.view(container.getContext(), "Sigmob splash " + placementId,
                () -> listener.onSplashAdShow(placementId), () -> listener.onSplashAdClick(placementId),
                () -> listener.onSplashAdClose(placementId)));
    }
}
