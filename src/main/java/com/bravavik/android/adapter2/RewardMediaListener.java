/*
 * Reports the end of reward video playback to the app's reward listener as onVideoComplete, by way
 * of its MeishuRewardVideoListener.
 */
package com.bravavik.android.adapter2;

import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;

class RewardMediaListener implements RewardAdMediaListener {
    private final MeishuRewardVideoListener outer;

    public RewardMediaListener(MeishuRewardVideoListener outer) {
        this.outer = outer;
    }

    @Override
    public void onVideoCompleted() {
        outer.listener.onVideoComplete();
    }
}
