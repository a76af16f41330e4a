package com.mintegral.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface MTGSplashLoadListener {
    void onLoadSuccessed(int reqType);

    void onLoadFailed(String message, int reqType);
}
