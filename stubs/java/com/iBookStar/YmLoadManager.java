package com.iBookStar;

import android.app.Activity;

import standin.StandInAds;

/** Stand-in for the iBookStar Ym SDK (not served by any registry): called members only; see standin.StandInAds. */
public class YmLoadManager {
    /**
     * Each load here posts success and never calls onError, which the Ym SDK uses for a failed
     * load.
     */
    public void loadSplashAd(Activity activity, YmScene scene, SplashAdListener listener) {
        StandInAds.post(() -> listener.onSplashAdLoad(new YmSplashAd(activity, scene.posId)));
    }

    public void loadRewardAd(YmScene scene, RewardAdListener listener) {
        StandInAds.post(() -> listener.onRewardAdLoad(new YmRewardAd(scene.posId)));
    }

    public void loadInterstitialAd(Activity activity, YmScene scene, InterstitialAdListener listener) {
        StandInAds.post(() -> listener.onInterstitialAdLoad(new YmInterstitialAd(scene.posId)));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(YmSplashAd ad);
    }

    public interface RewardAdListener {
        void onError(int code, String message);

        void onRewardAdLoad(YmRewardAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onInterstitialAdLoad(YmInterstitialAd ad);
    }
}
