package com.bravavik.android.adx.view.rewardvideo;

import com.bravavik.android.adx.base.FoxADXADBean;

import standin.StandInAds;

/**
 * Stand-in for the ADX reward-video SDK (not served by any registry): a load answers on the main
 * looper with the ad of the requested id, cached first when the holder caches.
 */
public class FoxADXRewardVideoHolderImpl implements FoxADXRewardVideoHolder {
    private boolean cached;

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void loadAd(int adId, String userId, LoadAdListener listener) {
        FoxADXRewardVideoAd ad = new FoxADXRewardVideoAd(new FoxADXADBean(adId));
        StandInAds.post(() -> {
            if (cached) {
                listener.onAdCacheSuccess(ad.getFoxADXADBean());
            }
            listener.onAdGetSuccess(ad);
        });
    }
}
