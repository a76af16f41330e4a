/*
 * Receives the outcome of a Tanx splash bidding round. When at least one ad comes back, it wires
 * that ad's callbacks to the caller's splash listener and shows it in the container captured by
 * SplashBiddingAd.showInContainer.
 */
package com.bravavik.android.adapter2;

import android.view.ViewGroup;

import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;
import com.bravavik.android.util.StringUtil;

import java.util.List;

public class BiddingResultListener implements ITanxRequestLoader.OnBiddingListener<ITanxSplashExpressAd> {
    public final SplashBiddingAd biddingAd;
    public final ViewGroup container;

    public BiddingResultListener(SplashBiddingAd ad, ViewGroup container) {
        this.biddingAd = ad;
        this.container = container;
    }

    @Override
    public void onResult(List<ITanxSplashExpressAd> ad) {
        // A null or empty result fails the splash with -91007 and leaves the container untouched.
        if (ad == null || ad.isEmpty()) {
            biddingAd.parent.listener.onError(-91007, StringUtil.decode(""));
            return;
        }
        ITanxSplashExpressAd tad = ad.get(0);
        TanxAdapter.setSplashListener(biddingAd.parent.adapter, tad, biddingAd.parent.listener);
        container.removeAllViews();
        container.addView(tad.getAdView());
    }

}
