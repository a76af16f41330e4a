package com.bravavik.android.ads;

/**
 * The server's answer to a banner request, handed to its manager.
 */
public class BannerCallback extends SplashCallback {

    public BannerCallback(BannerManager manager) {
        super(manager);
    }
}
