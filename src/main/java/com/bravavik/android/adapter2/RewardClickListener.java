/*
 * Forwards each SDK click on a reward video to the app's reward listener held by its
 * MeishuRewardVideoListener.
 */
package com.bravavik.android.adapter2;

import com.meishu.sdk.core.loader.InteractionListener;

class RewardClickListener implements InteractionListener {
    private final MeishuRewardVideoListener outer;

    public RewardClickListener(MeishuRewardVideoListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked() {
        outer.listener.onAdClick();
    }
}
