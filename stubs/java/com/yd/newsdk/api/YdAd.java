package com.yd.newsdk.api;

/** Stand-in for the yd ad SDK (not served by any registry): called members only. */
public class YdAd {

    public interface DownInterstitialAdListener {
        void onAdLoaded();

        void onAdFailed(int code, String message);
    }

    public interface DownInterstitialCloseClickListener {
        void onCloseClick();
    }
}
