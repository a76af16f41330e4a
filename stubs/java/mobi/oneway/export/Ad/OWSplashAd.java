/*
 * loadSplashAd reports ready through StandInAds.post; showSplashAd adds a placeholder whose close
 * calls onAdFinish; destory removes it.
 */
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import standin.StandInAds;

/** Stand-in for the Oneway SDK (not served by any registry): called members only; see standin.StandInAds. */
public class OWSplashAd {
    private final Activity activity;
    private final String placementId;
    private final OWSplashAdListener listener;
    private View ad;

    public OWSplashAd(Activity activity, String placementId, OWSplashAdListener listener, int timeout) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadSplashAd() {
        StandInAds.post(listener::onAdReady);
    }

    public void showSplashAd(ViewGroup container) {
        ad = StandInAds.show(container, StandInAds.view(activity, "Oneway splash " + placementId,
                listener::onAdShow, listener::onAdClick, listener::onAdFinish));
    }

    public void destory() {
        StandInAds.remove(ad);
    }
}
