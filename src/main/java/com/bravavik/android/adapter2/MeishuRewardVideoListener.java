/*
 * Turns the SDK's reward video callbacks for MeishuAdapter.loadRewardVideoAd into calls on the
 * app's reward listener. Unlike the interstitial paths, the app hears onAdLoad only at readiness,
 * and it receives a RewardAdWrapper that it shows when it chooses. Clicks and video completion
 * reach the app through RewardClickListener and RewardMediaListener.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.util.StringUtil;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;
import com.meishu.sdk.core.loader.AdPlatformError;

import java.util.Map;

class MeishuRewardVideoListener implements RewardVideoAdListener {

    final AdAdapter.RewardVideoListener2 listener;

    /**
     * Kept so that RewardAdWrapper.getPrice can return the slot's configured price.
     */
    final AdConfig2.AdSlot slot;

    public MeishuRewardVideoListener(MeishuAdapter outer, AdAdapter.RewardVideoListener2 listener, AdConfig2.AdSlot slot) {
        this.listener = listener;
        this.slot = slot;
    }

    @Override
    public void onAdError() {

    }

    @Override
    public void onAdPlatformError(AdPlatformError error) {
        listener.onError(error.getCode(), error.getMessage());
    }

    @Override
    public void onAdRenderFail(String s, int i) {
        listener.onError(i, s);
    }


    @Override
    public void onAdClosed() {
        listener.onAdClose();
    }

    @Override
    public void onAdExposure() {
        listener.onAdShow();
    }


    @Override
    public void onAdLoaded(RewardVideoAd rewardVideoAd) {
        handleAdLoaded(rewardVideoAd);
    }

    public void handleAdLoaded(RewardVideoAd ad) {

    }

    @Override
    public void onAdReady(RewardVideoAd rewardVideoAd) {
        handleAdReady(rewardVideoAd);
    }

    public void handleAdReady(RewardVideoAd ad) {
        if (ad == null) {
            listener.onError(-80001, StringUtil.decode(""));
        } else {
            // Both listeners are set before the app gets the handle, so clicks and completion are
            // reported however soon it shows the ad.
            ad.setInteractionListener(new RewardClickListener(this));
            ad.setMediaListener(new RewardMediaListener(this));
            listener.onAdLoad(new RewardAdWrapper(this, ad));
        }
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The SDK's reward map is not forwarded, and the app receives null.
        listener.onReward(null);
    }

    @Override
    public void onVideoCached() {
        listener.onVideoCached();
    }

}
