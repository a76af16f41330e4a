package com.bravavik.android.ads;

/**
 * The server's answer to an interstitial request, handed to its manager.
 */
public class InterstitialCallback extends SplashCallback {

    public InterstitialCallback(InterstitialManager manager) {
        super(manager);
    }
}
