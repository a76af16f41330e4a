package com.iBookStar;

import android.app.Activity;

import standin.StandInAds;

/** Stand-in for the iBookStar Ym SDK (not served by any registry): called members only; see standin.StandInAds. */
public class YmRewardAd {
    private final String posId;
    private RewardAdInteractionListener listener;

    YmRewardAd(String posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays the video over the activity to its end; the reward is verified. */
    public void showRewardAd(Activity activity) {
        StandInAds.showFullScreen(activity, StandInAds.view(activity, "Ym reward video " + posId, () -> {
            listener.onAdShow();
            listener.onAdComplete();
            listener.onRewardVerify();
        }, listener::onAdClick, listener::onAdClose));
    }

    public interface RewardAdInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdComplete();

        void onAdError();

        void onAdShow();

        void onAdSkipped();

        void onRewardVerify();
    }
}
