package com.mintegral.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface BannerAdListener {
    void onLoadFailed(String message);

    void onLoadSuccessed();

    void onLogImpression();

    void onClick();

    void onLeaveApp();

    void showFullScreen();

    void closeFullScreen();

    void onCloseBanner();
}
