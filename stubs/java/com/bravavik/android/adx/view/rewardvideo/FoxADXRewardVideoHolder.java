package com.bravavik.android.adx.view.rewardvideo;

import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.adx.response.BidResponse;

/** Stand-in for the ADX reward-video SDK (not served by any registry): called members only. */
public interface FoxADXRewardVideoHolder {

    interface LoadAdListener {
        void onAdCacheFail(String message);

        void onAdCacheSuccess(FoxADXADBean bean);

        void onError(int code, String message);

        void onAdCacheEnd(String message);

        void onAdGetSuccess(FoxADXRewardVideoAd ad);

        void servingSuccessResponse(BidResponse response);

        void onAdCacheCancel(String message);
    }
}
