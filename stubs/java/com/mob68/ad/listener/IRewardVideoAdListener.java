package com.mob68.ad.listener;

import java.util.HashMap;

/** Stand-in for the Mob68 ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface IRewardVideoAdListener {
    void onAdClick(long time);

    void onAdFailed(String message);

    void onAdPreSuccess();

    void onAdSuccess();

    void onLandingPageClose();

    void onLandingPageOpen();

    void onReward(HashMap info);

    void onVideoPlayClose(long time);

    void onVideoPlayComplete();

    void onVideoPlayError(String message);

    void onVideoPlayStart();
}
