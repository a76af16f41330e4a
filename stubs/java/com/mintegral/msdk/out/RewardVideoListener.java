package com.mintegral.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface RewardVideoListener {
    void onVideoLoadSuccess(String placementId, String unitId);

    void onLoadSuccess(String placementId, String unitId);

    void onShowFail(String message);

    void onVideoAdClicked(String placementId, String unitId);

    void onVideoComplete(String placementId, String unitId);

    void onEndcardShow(String placementId, String unitId);

    void onAdShow();

    void onAdClose(boolean completed, String rewardName, float rewardAmount);

    void onVideoLoadFail(String message);
}
