/*
 * Relays events of a shown splash to the SplashListener kept by YmSplashLoadListener. Clicks and
 * shows pass through, close becomes onAdDismiss, and a display error becomes onError with code
 * -90000 and a fixed message.
 */
package com.bravavik.android.adapter2;

import com.iBookStar.YmSplashAd;

public class YmSplashInteractionListener implements YmSplashAd.SplashAdInteractionListener {
    public final YmSplashLoadListener outer;

    public YmSplashInteractionListener(YmSplashLoadListener ymSplashLoadListener) {
        outer = ymSplashLoadListener;
    }

    @Override
    public void onAdClick() {
        outer.listener.onAdClick();
    }

    @Override
    public void onAdClose() {
        outer.listener.onAdDismiss();
    }
    @Override
    public void onAdError() {
        outer.listener.onError(-90000,"广告展示出错");
    }
    @Override
    public void onAdShow() {
        outer.listener.onAdShow();
    }

    @Override
    public void onAdSkip() {

    }
}
