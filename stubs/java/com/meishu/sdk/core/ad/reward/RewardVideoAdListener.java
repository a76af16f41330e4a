package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.AdLoadListener;

import java.util.Map;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface RewardVideoAdListener extends AdLoadListener<RewardVideoAd> {
    void onReward(Map<String, Object> info);

    void onVideoCached();
}
