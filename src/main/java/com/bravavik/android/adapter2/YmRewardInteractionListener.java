/*
 * Relays playback events of a shown reward ad to the RewardVideoListener2 kept by
 * YmRewardLoadListener. Click, show and completion pass straight through, and both close and skip
 * become onAdClose. A reward verification becomes onReward with a null extra, and a playback error
 * becomes onError with code -90002.
 */
package com.bravavik.android.adapter2;

import com.iBookStar.YmRewardAd;
import com.bravavik.android.util.StringUtil;

public class YmRewardInteractionListener implements YmRewardAd.RewardAdInteractionListener {
    public final YmRewardLoadListener outer;

    public YmRewardInteractionListener(YmRewardLoadListener ymRewardLoadListener) {
        outer = ymRewardLoadListener;
    }

    @Override
    public void onAdClick() {
        outer.listener.onAdClick();
    }

    @Override
    public void onAdClose() {
        outer.listener.onAdClose();
    }

    @Override
    public void onAdComplete() {
        outer.listener.onVideoComplete();
    }

    @Override
    public void onAdError() {
        outer.listener.onError(-90002, StringUtil.decode(""));
    }

    @Override
    public void onAdShow() {
        outer.listener.onAdShow();
    }

    @Override
    public void onAdSkipped() {
        outer.listener.onAdClose();
    }

    @Override
    public void onRewardVerify() {
        outer.listener.onReward(null);
    }
}
