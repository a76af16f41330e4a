package com.mintegral.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface NativeAdvancedAdListener {
    void onClick();

    void onClose();

    void onLoadFailed(String message);

    void onLoadSuccessed();

    void onLogImpression();

    void onLeaveApp();

    void showFullScreen();

    void closeFullScreen();
}
