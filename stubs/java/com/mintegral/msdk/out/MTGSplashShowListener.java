package com.mintegral.msdk.out;

/** Stand-in for the Mintegral SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface MTGSplashShowListener {
    void onAdClicked();

    void onDismiss(int type);

    void onAdTick(long millisUntilFinished);

    void onShowFailed(String message);

    void onShowSuccessed();
}
