package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.AdLoadListener;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface SplashAdListener extends AdLoadListener<ISplashAd> {
    void onAdSkip(ISplashAd ad);

    void onAdPresent(ISplashAd ad);

    void onAdTimeOver(ISplashAd ad);

    void onAdTick(long millisUntilFinished);
}
