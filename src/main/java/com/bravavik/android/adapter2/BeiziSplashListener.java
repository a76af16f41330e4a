/*
 * Connects Beizi splash callbacks to the app's SplashListener and shows the splash itself. On load
 * it first reports onAdLoad, then shows the ad from the shared one-element holder inside the
 * container given by BeiziAdapter.
 */
package com.bravavik.android.adapter2;

import android.view.ViewGroup;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.bravavik.android.model.AdConfig2;

public class BeiziSplashListener implements AdListener {
    public final AdAdapter.SplashListener listener;
    public final AdConfig2.AdSlot slot;
    public final SplashAd[] ads;
    public final ViewGroup container;

    public BeiziSplashListener(BeiziAdapter beiziAdapter, AdAdapter.SplashListener listener, AdConfig2.AdSlot slot, SplashAd[] ads, ViewGroup container) {
        this.listener = listener;
        this.slot = slot;
        this.ads = ads;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoad(new BeiziSplashResponse(this));
        // ads[0] is filled by BeiziAdapter before loadAd, so here it holds the SplashAd that just
        // loaded.
        ads[0].show(container);
    }

    @Override
    public void onAdFailedToLoad(int code) {
        // Beizi supplies only a code, which is passed on with no message text.
        listener.onError(code, "");
    }

    @Override
    public void onAdShown() {
        listener.onAdShow();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClick();
    }

    @Override
    public void onAdClosed() {
        listener.onAdDismiss();
    }

    /**
     * Countdown ticks are not forwarded.
     */
    @Override
    public void onAdTick(long l) {

    }
}
