package com.alimm.tanx.ui.splash;

import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.request.TanxError;

/** Stand-in for the Tanx SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface ITanxSplashExpressAd extends ITanxAd {
    View getAdView();

    BidInfo getBidInfo();

    void setBiddingResult(TanxBiddingInfo info);

    void setOnSplashAdListener(OnSplashAdListener listener);

    interface OnSplashAdListener {
        void onAdFinish();

        void onAdRender(ITanxSplashExpressAd ad);

        void onAdShow();

        void onAdClicked();

        void onAdShake();

        void onAdClosed();

        void onShowError(TanxError error);
    }
}
