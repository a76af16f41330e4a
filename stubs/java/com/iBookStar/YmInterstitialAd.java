package com.iBookStar;

import android.app.Activity;

import standin.StandInAds;

/** Stand-in for the iBookStar Ym SDK (not served by any registry): called members only; see standin.StandInAds. */
public class YmInterstitialAd {
    private final String posId;
    private InterstitialAdInteractionListener listener;

    YmInterstitialAd(String posId) {
        this.posId = posId;
    }

    public void setInterstitialAdInteractionListener(InterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing here calls onAdError, which the Ym SDK uses for a failed show.
     */
    public void show(Activity activity) {
        StandInAds.showFullScreen(activity, StandInAds.view(activity, "Ym interstitial " + posId,
                listener::onAdShow, listener::onAdClick, listener::onAdClose));
    }

    public interface InterstitialAdInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdError();

        void onAdShow();
    }
}
