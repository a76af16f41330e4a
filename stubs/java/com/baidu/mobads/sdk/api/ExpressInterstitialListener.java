package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface ExpressInterstitialListener {
    void onNoAd(int code, String message);

    void onADLoaded();

    void onAdClick();

    void onAdClose();

    void onADExposed();

    void onADExposureFailed();

    void onAdFailed(int code, String message);

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();
}
