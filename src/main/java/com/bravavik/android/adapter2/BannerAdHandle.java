/*
 * Handle given to the banner listener after a load; destroying it clears the container that the
 * load callback filled, but only while that callback's activity still passes ActivityChecker.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.util.ActivityChecker;
import com.mob.adsdk.AdSdk;

public class BannerAdHandle implements AdSdk.BannerAd {
    public final BannerLoadCallback callback;

    public BannerAdHandle(BannerLoadCallback bannerLoadCallback) {
        callback = bannerLoadCallback;
    }

    @Override
    public void destroy() {
        if (ActivityChecker.isValid(callback.activity)) {
            callback.group.removeAllViews();
        }
    }

    @Override
    public void setRefreshInterval(int sec) {

    }
}
