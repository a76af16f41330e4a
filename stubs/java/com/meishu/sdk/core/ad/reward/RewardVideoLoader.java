package com.meishu.sdk.core.ad.reward;

import android.app.Activity;

import standin.StandInAds;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class RewardVideoLoader {
    private final RewardVideoAd ad;
    private final RewardVideoAdListener listener;

    public RewardVideoLoader(Activity activity, String posId, RewardVideoAdListener listener) {
        this.ad = new RewardVideoAd(activity, posId, listener);
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(() -> {
            listener.onAdLoaded(ad);
            listener.onVideoCached();
            listener.onAdReady(ad);
        });
    }
}
