/*
 * Handle given to the caller when a Baidu banner is ready. destroy clears the host container only
 * while ActivityChecker accepts the activity, but it destroys the AdView either way.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.util.ActivityChecker;
import com.mob.adsdk.AdSdk;

public class BaiduBannerAd implements AdSdk.BannerAd {
    public final BaiduBannerListener parent;

    public BaiduBannerAd(BaiduBannerListener baiduBannerListener) {
        this.parent = baiduBannerListener;
    }

    @Override
    public void setRefreshInterval(int i) {

    }

    @Override
    public void destroy() {
        if (ActivityChecker.isValid(parent.activity)) {
            parent.midView.removeAllViews();
        }
        parent.adView.destroy();
    }
}
