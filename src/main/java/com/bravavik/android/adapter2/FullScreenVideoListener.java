/*
 * Serves MeishuAdapter.loadInterstitialAd by turning the SDK's full-screen video callbacks into
 * calls on the app's interstitial listener. Platform and render errors pass their code and message
 * through, and exposure and close map to show and close. Loading only reports onAdLoad. Readiness
 * is where the ad gets its click listener and is shown at once, so the app never holds a handle to
 * show it later.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.util.StringUtil;
import com.meishu.sdk.core.ad.fullscreenvideo.FullScreenVideoAdListener;
import com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenVideoAd;
import com.meishu.sdk.core.loader.AdPlatformError;

class FullScreenVideoListener implements FullScreenVideoAdListener {

    final AdAdapter.InterstitialListener listener;

    public FullScreenVideoListener(MeishuAdapter outer, AdAdapter.InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdError() {

    }

    @Override
    public void onAdPlatformError(AdPlatformError adPlatformError) {
        listener.onError(adPlatformError.getCode(), adPlatformError.getMessage());
    }

    /**
     * The SDK passes the message first and the code second, while the app listener takes the code
     * first.
     */
    @Override
    public void onAdRenderFail(String s, int i) {
        listener.onError(i, s);
    }

    @Override
    public void onAdExposure() {
        listener.onAdShow();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClose();
    }

    @Override
    public void onAdLoaded(IFullScreenVideoAd iFullScreenVideoAd) {
        handleAdLoaded(iFullScreenVideoAd);
    }

    public void handleAdLoaded(IFullScreenVideoAd ad) {
        listener.onAdLoad();
    }

    @Override
    public void onAdReady(IFullScreenVideoAd iFullScreenVideoAd) {
        handleAdReady(iFullScreenVideoAd);
    }

    public void handleAdReady(IFullScreenVideoAd ad) {
        if (ad == null) {
            listener.onError(-80001, StringUtil.decode(""));
        } else {
            ad.setInteractionListener(new FullScreenClickListener(this));
            ad.showAd();
        }
    }
}
