/*
 * Wraps one loaded Tanx splash ad for the SDK's splash bidding interface. The price comes from the
 * slot config and the ECPM from the ad's bid info. Showing either adds the ad's view directly or,
 * for a bidding load, hands the loaded list back to the same loader and shows the ad once the
 * bidding result arrives.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.view.ViewGroup;

import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;

import java.util.List;

public class SplashBiddingAd implements AdAdapter.SplashAd2 {
    public final TanxSplashLoadListener parent;
    public final ITanxSplashExpressAd ad;
    public final List ads;

    public SplashBiddingAd(TanxSplashLoadListener parent, ITanxSplashExpressAd ad, List ads) {
        this.parent = parent;
        this.ad = ad;
        this.ads = ads;
    }

    @Override
    public int getPrice() {
        return parent.slot.getPrice();
    }

    @Override
    public int getECPM() {
        BidInfo bid = ad.getBidInfo();
        // The bid price is truncated to int; without bid info the ECPM is -1.
        return bid != null ? (int) bid.getBidPrice() : -1;
    }

    @Override
    public void sendWinNotification(int ecpm) {
        TanxBiddingInfo info = new TanxBiddingInfo();
        // A win is recorded by marking the ad's bidding result true; the ecpm argument is not
        // passed along.
        info.setBidResult(true);
        ad.setBiddingResult(info);
    }

    @Override
    public void sendLossNotification(int ecpm, int type, String id) {
    }

    @Override
    public void showInContainer(Activity activity, ViewGroup container) {
        if (!parent.bidding) {
            container.removeAllViews();
            container.addView(ad.getAdView());
        } else {
            // BiddingResultListener binds the splash callbacks and fills the container when the
            // result comes back.
            parent.loader.biddingResult(ads, new BiddingResultListener(this, container));
        }
    }
}
