package com.bravavik.android.view.holder;

import com.bravavik.android.adx.view.rewardvideo.FoxADXRewardVideoHolderImpl;

/** Stand-in for the ADX reward-video SDK (not served by any registry): called members only. */
public class FoxNativeAdHelper {

    public static FoxADXRewardVideoHolderImpl getADXRewardVideoHolder() {
        return new FoxADXRewardVideoHolderImpl();
    }
}
