package com.iBookStar;

import android.app.Activity;
import android.view.ViewGroup;

import standin.StandInAds;

/** Stand-in for the iBookStar Ym SDK (not served by any registry): called members only; see standin.StandInAds. */
public class YmSplashAd {
    private final Activity activity;
    private final String posId;
    private SplashAdInteractionListener listener;

    YmSplashAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setSplashAdInteractionListener(SplashAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * onAdSkip and onAdError are never called here, unlike the Ym SDK's splash.
     */
    public void show(ViewGroup container) {
        StandInAds.show(container, StandInAds.view(activity, "Ym splash " + posId,
                listener::onAdShow, listener::onAdClick, listener::onAdClose));
    }

    public interface SplashAdInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdError();

        void onAdShow();

        void onAdSkip();
    }
}
