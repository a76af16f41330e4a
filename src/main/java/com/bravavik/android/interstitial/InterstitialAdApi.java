package com.bravavik.android.interstitial;

import com.yd.newsdk.api.YdAd;

/** An interstitial ad of one platform, as the yd SDK drives it. */
public interface InterstitialAdApi {

    void load();

    void release();

    String getAdName();

    void setInterstitialAdListener(YdAd.DownInterstitialAdListener listener);

    void setInterstitialCloseClickListener(YdAd.DownInterstitialCloseClickListener listener);
}
