/*
 * Turns Baidu reward video callbacks into RewardVideoListener2 calls. It carries the slot and the
 * ad holder that BaiduRewardResponse reads for its price and for showing. The caller's
 * cancelWhenLossed flag is checked only when the ad finishes loading.
 */
package com.bravavik.android.adapter2;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.util.StringUtil;

public class BaiduRewardListener implements RewardVideoAd.RewardVideoAdListener {
    public final AdAdapter.RewardVideoListener2 listener;
    /**
     * A caller-owned one-element flag. Only element 0 is read, and only inside onAdLoaded, so a
     * later change by the caller is still seen.
     */
    public final boolean[] cancelWhenLossed;
    public final AdConfig2.AdSlot slot;
    public final RewardVideoAd[] ads;

    public BaiduRewardListener(BaiduAdapter baiduAdapter, AdAdapter.RewardVideoListener2 listener, boolean[] cancelWhenLossed, AdConfig2.AdSlot slot, RewardVideoAd[] ads) {
        this.listener = listener;
        this.cancelWhenLossed = cancelWhenLossed;
        this.slot = slot;
        this.ads = ads;
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onAdClick() {
        listener.onAdClick();
    }

    @Override
    public void onRewardVerify(boolean verified) {
        // A verified reward reaches the caller as onReward(null); an unverified one produces no
        // call.
        if (verified) {
            listener.onReward(null);
        }
    }

    @Override
    public void onAdClose(float playProgress) {
        listener.onAdClose();
    }

    @Override
    public void onAdFailed(String message) {
        // Load failures carry -40001 and video download failures -40002, so the caller can tell
        // the two apart.
        listener.onError(-40001, message);
    }

    @Override
    public void onVideoDownloadSuccess() {
        listener.onVideoCached();
    }

    @Override
    public void onVideoDownloadFailed() {
        listener.onError(-40002, StringUtil.decode(""));
    }

    @Override
    public void playCompletion() {
        listener.onVideoComplete();
    }

    @Override
    public void onAdSkip(float playProgress) {
    }

    @Override
    public void onAdLoaded() {
        // If the caller has already flagged this request, the loaded ad is not reported and no
        // response object is created.
        if (cancelWhenLossed[0]) {
            return;
        }
        listener.onAdLoad(new BaiduRewardResponse(this));
    }

}
