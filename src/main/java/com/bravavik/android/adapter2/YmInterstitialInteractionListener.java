/*
 * Forwards click, close and show events of a displayed interstitial to the InterstitialListener
 * held by the YmInterstitialLoadListener that created it. A display error becomes onError with
 * code -90003 and a fixed message.
 */
package com.bravavik.android.adapter2;

import com.iBookStar.YmInterstitialAd;

public class YmInterstitialInteractionListener implements YmInterstitialAd.InterstitialAdInteractionListener {
    public final YmInterstitialLoadListener outer;

    public YmInterstitialInteractionListener(YmInterstitialLoadListener ymInterstitialLoadListener) {
        outer = ymInterstitialLoadListener;
    }

    @Override
    public void onAdClick() {
        outer.listener.onAdClick();
    }

    @Override
    public void onAdClose() {
        outer.listener.onAdClose();
    }

    @Override
    public void onAdError() {
        outer.listener.onError(-90003,"广告展示出错");
    }

    @Override
    public void onAdShow() {
        outer.listener.onAdShow();
    }
}
