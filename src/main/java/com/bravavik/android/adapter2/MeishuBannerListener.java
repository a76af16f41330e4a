/*
 * Turns the SDK's banner callbacks for MeishuAdapter.loadBannerAd into calls on the app's banner
 * listener. Loading hands the app a BannerAdWrapper, whose destroy reaches the loader through the
 * shared one-slot array. Readiness attaches a click listener and shows the banner in the container
 * the app passed in. Errors pass their code and message through, and exposure and close map to
 * show and close.
 */
package com.bravavik.android.adapter2;

import android.view.ViewGroup;

import com.bravavik.android.util.StringUtil;
import com.meishu.sdk.core.ad.banner.BannerAdListener;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.loader.AdPlatformError;

class MeishuBannerListener implements BannerAdListener {

    final AdAdapter.BannerListener listener;
    /**
     * Shared with loadBannerAd, which fills slot 0 before loading starts.
     */
    final BannerAdLoader[] loaders;
    final ViewGroup container;

    public MeishuBannerListener(MeishuAdapter outer, AdAdapter.BannerListener listener, BannerAdLoader[] loaders, ViewGroup container) {
        this.listener = listener;
        this.loaders = loaders;
        this.container = container;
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
        // The message and code arrive in the reverse order of the app listener's arguments.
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
    public void onAdLoaded(IBannerAd iBannerAd) {
        handleAdLoaded(iBannerAd);
    }

    public void handleAdLoaded(IBannerAd ad) {
        listener.onAdLoad(new BannerAdWrapper(this));
    }

    @Override
    public void onAdReady(IBannerAd iBannerAd) {
        handleAdReady(iBannerAd);
    }

    public void handleAdReady(IBannerAd ad) {
        if (ad == null) {
            listener.onError(-80001, StringUtil.decode(""));
        } else {
            ad.setInteractionListener(new BannerClickListener(this));
            ad.showAd(container);
        }
    }
}
