package com.meishu.sdk.core.loader;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface AdLoadListener<T> {
    void onAdError();

    void onAdPlatformError(AdPlatformError error);

    void onAdRenderFail(String message, int code);

    void onAdExposure();

    void onAdClosed();

    void onAdLoaded(T ad);

    void onAdReady(T ad);
}
