package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface SplashInteractionListener {
    void onADLoaded();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();
}
