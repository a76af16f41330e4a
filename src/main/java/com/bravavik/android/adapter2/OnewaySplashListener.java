/*
 * Forwards Oneway splash callbacks to an AdAdapter.SplashListener. When the ad is ready, it hands
 * itself to OnewaySplashAdWrapper, which reads the slot and the shared ad array from it.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.model.AdConfig2.AdSlot;

import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OnewaySplashListener implements OWSplashAdListener {

    private final AdAdapter.SplashListener listener;

    final OWSplashAd[] ads;

    final AdSlot slot;

    public OnewaySplashListener(OnewayAdapter onewayAdapter, AdAdapter.SplashListener splashListener, AdSlot adSlot, OWSplashAd[] splashAd) {

        this.listener = splashListener;
        this.slot = adSlot;
        this.ads = splashAd;

    }

    @Override
    public void onAdClick() {
        listener.onAdClick();

    }

    @Override
    public void onAdShow() {
        listener.onAdShow();

    }

    @Override
    public void onAdFinish() {
        listener.onAdDismiss();
        // The SDK ad is released only after the dismissal has been reported to the caller.
        ads[0].destory();
    }

    @Override
    public void onAdReady() {
        listener.onAdLoad(new OnewaySplashAdWrapper(this));

    }

    @Override
    public void onAdError(OnewaySdkError onewaySdkError, String s) {
        // Uses the same code scheme as the rewarded path: -90000 minus the error ordinal, so
        // ordinal 0 gives -90000.
        listener.onError(-90000 - onewaySdkError.ordinal(), s);
        ads[0].destory();
    }
}
