/*
 * Contract for a rewarded video ad that is shown on an Activity, reporting show, click, close,
 * completion and reward verification through RewardListener.
 */
package com.bravavik.android.ad3;

import android.app.Activity;

public interface RewardVideoAd2 {
    /**
     * Has no members; AdLoadListener takes it only as a marker-typed argument.
     */
    public interface EmptyMarker {}
    public interface RewardListener{
        void onAdShow();
        void onAdClick();
        void onAdClose();
        void onVideoComplete();
        void onRewardVerify(boolean rewardVerify,int rewardAmount ,String rewardName);
    }

    public void showRewardVideoAd(Activity mContext);

}
