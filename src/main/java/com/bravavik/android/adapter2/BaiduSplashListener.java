/*
 * Turns Baidu splash callbacks into calls on the app's SplashListener. onADLoaded hands over a
 * BaiduSplashResponse, while display is left to the loadAndShow call in BaiduAdapter.
 */
package com.bravavik.android.adapter2;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bravavik.android.model.AdConfig2;

public class BaiduSplashListener implements SplashInteractionListener {
    public final AdAdapter.SplashListener listener;
    public final AdConfig2.AdSlot slot;

    public BaiduSplashListener(BaiduAdapter baiduAdapter, AdAdapter.SplashListener listener, AdConfig2.AdSlot slot, SplashAd[] splashAds) {
        this.listener = listener;
        this.slot = slot;
    }

    @Override
    public void onADLoaded() {
        listener.onAdLoad(new BaiduSplashResponse(this));
    }

    @Override
    public void onAdFailed(String message) {
        // Failures carry only a message, so every splash failure uses the code -40000.
        listener.onError(-40000, message);
    }

    @Override
    public void onAdPresent() {
        listener.onAdShow();
    }

    @Override
    public void onAdClick() {
        listener.onAdClick();
    }

    @Override
    public void onAdDismissed() {
        listener.onAdDismiss();
    }

    /**
     * Cache and landing-page events are not forwarded.
     */
    @Override
    public void onAdCacheSuccess() {

    }

    @Override
    public void onAdCacheFailed() {

    }

    @Override
    public void onLpClosed() {

    }
}
