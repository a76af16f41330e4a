/*
 * Loads here always succeed and never tick a countdown, unlike Mintegral; the load timeout is
 * ignored.
 */
package com.mintegral.msdk.out;

import android.view.ViewGroup;

import standin.StandInAds;

/** Stand-in for the Mintegral SDK (not served by any registry): called members only; see standin.StandInAds. */
public class MTGSplashHandler {
    private final String unitId;
    private MTGSplashLoadListener loadListener;
    private MTGSplashShowListener showListener;

    public MTGSplashHandler(String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setLoadTimeOut(int seconds) {
    }

    public void setSplashLoadListener(MTGSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MTGSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        StandInAds.post(() -> loadListener.onLoadSuccessed(1));
    }

    public void loadAndShow(ViewGroup container) {
        StandInAds.show(container, StandInAds.view(container.getContext(), "Mintegral splash " + unitId,
                showListener::onShowSuccessed, showListener::onAdClicked, () -> showListener.onDismiss(1)));
    }
}
