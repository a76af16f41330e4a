package com.meishu.sdk.core.ad.reward;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface RewardAdMediaListener {
    void onVideoCompleted();
}
