package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import standin.StandInAds;

/**
 * Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see
 * standin.StandInAds. A load is followed by the cache; the price level is ecpmLevel, and the bid
 * notices go to the log.
 */
public class ExpressInterstitialAd {
    /** The price level that every ad answers. */
    public static String ecpmLevel = "100";
    private final String adPlaceId;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(InterAdDownloadWindowListener listener) {
    }

    public void load() {
        StandInAds.post(listener::onADLoaded);
        StandInAds.post(listener::onAdCacheSuccess);
    }

    public void show(Activity activity) {
        StandInAds.showFullScreen(activity, StandInAds.view(activity, "Baidu interstitial " + adPlaceId,
                listener::onADExposed, listener::onAdClick, listener::onAdClose));
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void biddingSuccess(String secondPrice) {
        Log.i("BaiduStandIn", adPlaceId + " won, second price " + secondPrice);
    }

    public void biddingFail(String reason) {
        Log.i("BaiduStandIn", adPlaceId + " lost, reason " + reason);
    }

    public interface InterAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();

        void onADPrivacyClose();
    }
}
