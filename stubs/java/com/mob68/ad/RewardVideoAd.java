package com.mob68.ad;

import android.app.Activity;

import com.mob68.ad.listener.IRewardVideoAdListener;

import java.util.HashMap;

import standin.StandInAds;

/** Stand-in for the Mob68 ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class RewardVideoAd {
    private final Activity activity;
    private final String posId;
    private final IRewardVideoAdListener listener;

    /** The ad loads as it is made. */
    public RewardVideoAd(Activity activity, String appId, String posId, String appKey, IRewardVideoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        StandInAds.post(() -> {
            listener.onAdPreSuccess();
            listener.onAdSuccess();
        });
    }

    /** Plays the video over the activity to its end; the reward follows. */
    public void showAd() {
        StandInAds.showFullScreen(activity, StandInAds.view(activity, "Mob68 reward video " + posId, () -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayComplete();
            listener.onReward(new HashMap<String, Object>());
        }, () -> listener.onAdClick(System.currentTimeMillis()), () -> listener.onVideoPlayClose(System.currentTimeMillis())));
    }
}
