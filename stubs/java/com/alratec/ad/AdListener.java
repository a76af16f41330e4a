package com.alratec.ad;

/** Stand-in for the Octopus ad SDK's banner listener (not served by any registry). */
public interface AdListener {

    void onAdRequest();

    void onAdLoaded();

    void onAdFailedToLoad(int code);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
