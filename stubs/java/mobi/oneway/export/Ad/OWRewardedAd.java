package mobi.oneway.export.Ad;

import android.app.Activity;
import android.view.View;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import standin.StandInAds;

/** Stand-in for the Oneway SDK (not served by any registry): called members only; see standin.StandInAds. */
public class OWRewardedAd {
    private final String placementId;
    private final OWRewardedAdListener listener;
    private View ad;

    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAds.post(listener::onAdReady);
    }

    /** Plays the video over the activity to its end. */
    public void show(Activity activity) {
        ad = StandInAds.showFullScreen(activity, StandInAds.view(activity, "Oneway reward video " + placementId, () -> {
            listener.onAdShow(placementId);
            listener.onAdFinish(placementId, OnewayAdCloseType.COMPLETED, placementId);
        }, () -> listener.onAdClick(placementId), () -> listener.onAdClose(placementId, OnewayAdCloseType.COMPLETED)));
    }

    public void destory() {
        StandInAds.remove(ad);
    }
}
