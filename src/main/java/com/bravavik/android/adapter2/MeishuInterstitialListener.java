/*
 * Turns the SDK's interstitial callbacks for MeishuAdapter.loadInterstitialAdWithSize into calls
 * on the app's interstitial listener. Loading only reports onAdLoad. Readiness attaches a click
 * listener and shows the ad at once, so the app gets no handle to show it later. Errors pass their
 * code and message through, and exposure and close map to show and close.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.util.StringUtil;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdListener;
import com.meishu.sdk.core.loader.AdPlatformError;

class MeishuInterstitialListener implements InterstitialAdListener {

    final AdAdapter.InterstitialListener listener;

    public MeishuInterstitialListener(MeishuAdapter outer, AdAdapter.InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdError() {

    }

    @Override
    public void onAdPlatformError(AdPlatformError adPlatformError) {
        listener.onError(adPlatformError.getCode(), adPlatformError.getMessage());
    }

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
    public void onAdLoaded(InterstitialAd interstitialAd) {
        handleAdLoaded(interstitialAd);
    }

    public void handleAdLoaded(InterstitialAd ad) {
        listener.onAdLoad();
    }

    @Override
    public void onAdReady(InterstitialAd interstitialAd) {
        handleAdReady(interstitialAd);
    }

    public void handleAdReady(InterstitialAd ad) {
        // A null ready ad leaves nothing to show, so it becomes error -80001 with the decoded
        // message.
        if (ad == null) {
            listener.onError(-80001, StringUtil.decode(""));
        } else {
            ad.setInteractionListener(new InterstitialClickListener(this));
            ad.showAd();
        }
    }
}
