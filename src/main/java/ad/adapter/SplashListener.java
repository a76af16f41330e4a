/*
 * Forwards splash SDK callbacks to the app's AdAdapter.SplashListener. It shares state with
 * GdtAdAdapter.loadSplashAd through the arrays it receives: the SDK splash object, the holder view
 * and the three show flags. On load it hands out a SplashAdWrapper over itself. On failure or
 * dismissal it removes the ad's key from the adapter's ads map.
 */
package ad.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bravavik.android.adapter2.AdAdapter;
import com.bravavik.android.model.AdConfig2;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashListener implements SplashADListener {

    public final GdtAdAdapter adapter;
    public final SplashAD[] ads;
    /**
     * Index 0 means a show was requested, 1 that the holder is visible, and 2 that the ad was
     * already shown; both the holder view and SplashAdWrapper write them.
     */
    public final boolean[] states;
    public final AdConfig2.AdSlot slot;
    public final ViewGroup container;
    public final View[] views;
    public final AdAdapter.SplashListener listener;
    public final int key;

    public SplashListener(GdtAdAdapter adapter, AdAdapter.SplashListener listener, int key, View[] views, ViewGroup container,
                          AdConfig2.AdSlot slot, SplashAD[] ads, boolean[] states) {
        this.adapter = adapter;
        this.listener = listener;
        this.key = key;
        this.views = views;
        this.container = container;
        this.slot = slot;
        this.ads = ads;
        this.states = states;
    }

    @Override
    public void onADPresent() {
    }

    @Override
    public void onADDismissed() {
        listener.onAdDismiss();
        adapter.ads.remove(key);
    }

    @Override
    public void onNoAD(AdError error) {
        listener.onError(error.getErrorCode(), error.getErrorMsg());
        // The holder is removed only if it is still a child of this container, because a show path
        // may already have detached it.
        if (views[0].getParent() == container) {
            container.removeView(views[0]);
        }
        adapter.ads.remove(key);
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        listener.onAdLoad(new SplashAdWrapper(this));
    }

    @Override
    public void onADExposure() {
        listener.onAdShow();
    }

    @Override
    public void onADClicked() {
        listener.onAdClick();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }
}
