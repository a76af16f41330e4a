/*
 * Exposes a loaded Mintegral banner as a BannerAd, acting on the view, activity and container held
 * by the listener that built it.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.util.ActivityChecker;
import com.mob.adsdk.AdSdk;

public class MintegralBannerAd implements AdSdk.BannerAd {
    public final MintegralBannerListener outer;

    public MintegralBannerAd(MintegralBannerListener outer) {
        this.outer = outer;
    }

    @Override
    public void setRefreshInterval(int seconds) {
        outer.bannerView.setRefreshTime(seconds);
    }

    @Override
    public void destroy() {
        // The container is cleared only while its activity is still valid, but the banner view is
        // released either way.
        if (ActivityChecker.isValid(outer.activity)) {
            outer.container.removeAllViews();
        }
        outer.bannerView.release();
    }

}
