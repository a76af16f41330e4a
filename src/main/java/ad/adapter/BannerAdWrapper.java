/*
 * Lets callers control a loaded banner through the AdSdk.BannerAd interface. It reaches the banner
 * view, container and activity through the BannerListener that created it.
 */
package ad.adapter;

import com.bravavik.android.util.ActivityChecker;
import com.mob.adsdk.AdSdk;

public class BannerAdWrapper implements AdSdk.BannerAd {

    public final BannerListener bannerListener;

    public BannerAdWrapper(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void setRefreshInterval(int seconds) {
        bannerListener.views[0].setRefresh(seconds);
    }

    @Override
    public void destroy() {
        // The container is cleared only while the activity is valid, but the view is destroyed
        // either way.
        if (ActivityChecker.isValid(bannerListener.activity)) {
            bannerListener.container.removeAllViews();
        }
        bannerListener.views[0].destroy();
    }

}
