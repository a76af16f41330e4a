/*
 * Turns the SDK's splash callbacks for MeishuAdapter.loadSplashAd into calls on the app's splash
 * listener. At readiness a click listener is attached and the app receives a SplashAdWrapper. The
 * app shows that wrapper in a container of its choosing, and the wrapper reports price from the
 * kept slot. Errors pass their code and message through, and exposure maps to onAdShow. Skip,
 * tick, present and time-over callbacks are not forwarded.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.util.StringUtil;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdListener;
import com.meishu.sdk.core.loader.AdPlatformError;

class MeishuSplashListener implements SplashAdListener {

    final AdAdapter.SplashListener listener;
    final AdConfig2.AdSlot slot;

    public MeishuSplashListener(MeishuAdapter outer, AdAdapter.SplashListener listener, AdConfig2.AdSlot slot) {
        this.listener = listener;
        this.slot = slot;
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
    public void onAdSkip(ISplashAd iSplashAd) {

    }

    @Override
    public void onAdExposure() {
        listener.onAdShow();
    }

    @Override
    public void onAdClosed() {
        // The SDK's close is reported to the app as onAdDismiss.
        listener.onAdDismiss();
    }

    @Override
    public void onAdTick(long l) {

    }

    @Override
    public void onAdLoaded(ISplashAd iSplashAd) {
        handleAdLoaded(iSplashAd);
    }

    public void handleAdLoaded(ISplashAd ad) {
    }

    @Override
    public void onAdReady(ISplashAd iSplashAd) {
        handleAdReady(iSplashAd);
    }

    public void handleAdReady(ISplashAd ad) {
        // Nothing can be shown for a null ready ad, so it becomes error -80001.
        if (ad == null) {
            listener.onError(-80001, StringUtil.decode(""));
        } else {
            ad.setInteractionListener(new SplashClickListener(this));
            listener.onAdLoad(new SplashAdWrapper(this, ad));
        }
    }

    @Override
    public void onAdPresent(ISplashAd iSplashAd) {

    }

    @Override
    public void onAdTimeOver(ISplashAd iSplashAd) {

    }
}
