/*
 * Receives the SDK's banner callbacks and forwards each one to the app's AdAdapter.BannerListener,
 * turning an SDK error into a code and a message. It also keeps the banner view array, the
 * activity and the container. The BannerAdWrapper it hands out on load uses them to refresh, clear
 * and destroy that banner.
 */
package ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bravavik.android.adapter2.AdAdapter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerListener implements UnifiedBannerADListener {

    public final AdAdapter.BannerListener listener;
    /**
     * One-element array that GdtAdAdapter.loadBannerAd fills after this listener is built, because
     * the view's constructor needs the listener first.
     */
    public final UnifiedBannerView[] views;
    public final Activity activity;
    public final ViewGroup container;

    public BannerListener(GdtAdAdapter gdtAdAdapter, AdAdapter.BannerListener listener,
                          UnifiedBannerView[] views, Activity activity, ViewGroup container) {
        this.listener = listener;
        this.views = views;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onADReceive() {
        listener.onAdLoad(new BannerAdWrapper(this));
    }

    @Override
    public void onNoAD(AdError error) {
        listener.onError(error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public void onADExposure() {
        listener.onAdShow();
    }

    @Override
    public void onADClosed() {
        listener.onAdClose();
    }

    @Override
    public void onADClicked() {
        listener.onAdClick();
    }

    @Override
    public void onADLeftApplication() {

    }
}
