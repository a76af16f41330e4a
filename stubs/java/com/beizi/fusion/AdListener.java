package com.beizi.fusion;

/** Stand-in for the Beizi fusion SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdTick(long millisUntilFinished);
}
