package com.mintegral.msdk.out;

import android.app.Activity;

import standin.StandInAds;

/** Stand-in for the Mintegral SDK (not served by any registry): called members only; see standin.StandInAds. */
public class MTGRewardVideoHandler {
    private final Activity activity;
    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;

    public MTGRewardVideoHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandInAds.post(() -> {
            listener.onLoadSuccess(placementId, unitId);
            listener.onVideoLoadSuccess(placementId, unitId);
        });
    }

    /** Plays the video over the activity to its end; closing it after that earns the reward. */
    public void show(String rewardId) {
        StandInAds.showFullScreen(activity, StandInAds.view(activity, "Mintegral reward video " + unitId, () -> {
            listener.onAdShow();
            listener.onVideoComplete(placementId, unitId);
        }, () -> listener.onVideoAdClicked(placementId, unitId), () -> listener.onAdClose(true, rewardId, 1f)));
    }
}
