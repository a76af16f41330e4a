package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

import com.meishu.sdk.core.loader.StandInAd;

import java.util.HashMap;

import standin.StandInAds;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class RewardVideoAd extends StandInAd<RewardVideoAd> {
    private final RewardVideoAdListener rewardListener;
    private RewardAdMediaListener mediaListener;

    RewardVideoAd(Activity activity, String posId, RewardVideoAdListener listener) {
        super(activity, posId, listener);
        rewardListener = listener;
    }

    public void setMediaListener(RewardAdMediaListener listener) {
        mediaListener = listener;
    }

    /** Plays the video over the activity to its end; the reward follows. */
    public void showAd() {
        StandInAds.showFullScreen(activity, view("reward video", () -> {
            listener.onAdExposure();
            if (mediaListener != null) {
                mediaListener.onVideoCompleted();
            }
            rewardListener.onReward(new HashMap<>());
        }));
    }
}
