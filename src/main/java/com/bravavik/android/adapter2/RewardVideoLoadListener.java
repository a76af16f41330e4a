/*
 * Passes Mintegral reward video callbacks on to the caller's listener and, once the ad loads,
 * hands out a MintegralRewardAd that shows through the handler kept here. The first element of the
 * loadFlags array gates the two load callbacks: when it is set they are dropped, while show,
 * click, completion, reward and close events still pass through.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.model.AdConfig2.AdSlot;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;

public class RewardVideoLoadListener implements RewardVideoListener {
    public final AdAdapter.RewardVideoListener2 listener;
    public final boolean[] loadFlags;
    public final AdSlot adSlot;
    public final MTGRewardVideoHandler handler;


    /**
     * The adapter argument is not kept.
     */
    public RewardVideoLoadListener(MintegralAdapter outer, boolean[] loadFlags, AdAdapter.RewardVideoListener2 listener, AdSlot adSlot, MTGRewardVideoHandler mtgRewardVideoHandler) {
        this.loadFlags = loadFlags;
        this.listener = listener;
        this.adSlot = adSlot;
        this.handler = mtgRewardVideoHandler;

    }

    /**
     * 视频层load成功
     */
    @Override
    public void onVideoLoadSuccess(String s, String s1) {
        // The array is stored, not copied, and read on each callback, so a flag the caller sets
        // later still takes effect; it must have at least one element.
        if (loadFlags[0]) return;

        listener.onVideoCached();


    }

    @Override
    public void onLoadSuccess(String s, String s1) {
        if (loadFlags[0]) return;

        listener.onAdLoad(new MintegralRewardAd(this));

    }

    @Override
    public void onShowFail(String s) {
        // Show failures come as -70004 and video-layer load failures as -70003, each with the SDK
        // message.
        listener.onError(-70004, s);


    }

    @Override
    public void onVideoAdClicked(String s, String s1) {
        listener.onAdClick();

    }

    @Override
    public void onVideoComplete(String s, String s1) {
        listener.onVideoComplete();

    }

    @Override
    public void onEndcardShow(String s, String s1) {
        //结束卡展示

    }

    @Override
    public void onAdShow() {
        listener.onAdShow();

    }


    @Override
    public void onAdClose(boolean b, String s, float v) {
        // Reward is granted with a null argument only when the SDK's flag is true, and always
        // before the close notice.
        if (b) {
            listener.onReward(null);
        }
        listener.onAdClose();

    }


    /**
     * 视频层load失败
     */
    @Override
    public void onVideoLoadFail(String s) {
        listener.onError(-70003, s);

    }


}
