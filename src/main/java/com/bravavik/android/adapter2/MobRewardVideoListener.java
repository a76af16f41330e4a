/*
 * Translates the RewardVideoAd SDK's IRewardVideoAdListener callbacks into RewardVideoListener2
 * calls for one load. On success it wraps itself in a MobRewardAd unless the caller has set
 * cancelWhenLossed[0]. It keeps adSlot and the videoAd array so that wrapper can price and show
 * the ad. Load failures map to code -60002 and playback errors to -60003, both carrying the SDK's
 * message.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.model.AdConfig2.AdSlot;
import com.mob68.ad.RewardVideoAd;
import com.mob68.ad.listener.IRewardVideoAdListener;

import java.util.HashMap;

public class MobRewardVideoListener implements IRewardVideoAdListener {
    public final boolean[] cancelWhenLossed;
    public final AdAdapter.RewardVideoListener2 listener;
    public final AdSlot adSlot;
    public final RewardVideoAd[] videoAd;

    /**
     * The adapter argument is accepted but not kept.
     */
    public MobRewardVideoListener(MobRewardVideoAdapter mobVideoAdAdapter, boolean[] cancelWhenLossed, AdAdapter.RewardVideoListener2 listener, AdSlot adSlot, RewardVideoAd[] videoAd) {
        this.cancelWhenLossed =cancelWhenLossed;
        this.listener = listener;
        this.adSlot = adSlot;
        this.videoAd = videoAd;
    }

    public void onAdClick(long l) {
        listener.onAdClick();
    }

    public void onAdFailed(String s) {
        listener.onError(-60002,s);
    }

    /**
     * Nothing is forwarded before full success, so the caller sees onAdLoad only after
     * onAdSuccess. onVideoCached is never sent from this listener.
     */
    public void onAdPreSuccess() {
    }

    public void onAdSuccess() {
        // The flag is read at success time. If the caller has marked the load as lost, the ad is
        // dropped silently.
        if(cancelWhenLossed[0]) {
            return;
        }
        listener.onAdLoad(new MobRewardAd(this));
    }

    /**
     * Landing page close and video play close both map to onAdClose, just as landing page open and
     * play start both map to onAdShow. A caller may therefore get each event twice for one ad.
     */
    public void onLandingPageClose() {
        listener.onAdClose();
    }

    public void onLandingPageOpen() {
        listener.onAdShow();
    }

    /**
     * The SDK's reward map is dropped, so onReward always receives a null extra.
     */
    public void onReward(HashMap hashMap) {
        listener.onReward(null);
    }

    public void onVideoPlayClose(long l) {
        listener.onAdClose();
    }

    public void onVideoPlayComplete() {
        listener.onVideoComplete();
    }

    public void onVideoPlayError(String s) {
        listener.onError(-60003, s);
    }

    public void onVideoPlayStart() {
        listener.onAdShow();
    }
}
