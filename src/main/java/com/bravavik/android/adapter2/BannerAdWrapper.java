/*
 * Gives the app a banner handle whose destroy reaches the loader through the one-slot array that
 * MeishuBannerListener shares with MeishuAdapter.loadBannerAd.
 */
package com.bravavik.android.adapter2;

import com.mob.adsdk.AdSdk;

class BannerAdWrapper implements AdSdk.BannerAd {

    private final MeishuBannerListener outer;

    public BannerAdWrapper(MeishuBannerListener outer) {
        this.outer = outer;
    }

    @Override
    public void setRefreshInterval(int seconds) {

    }

    @Override
    public void destroy() {
        outer.loaders[0].destroy();
    }
}
