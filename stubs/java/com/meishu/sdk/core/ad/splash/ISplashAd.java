package com.meishu.sdk.core.ad.splash;

import android.view.ViewGroup;

import com.meishu.sdk.core.loader.AdData;
import com.meishu.sdk.core.loader.InteractionListener;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface ISplashAd {
    void setInteractionListener(InteractionListener listener);

    void showAd(ViewGroup container);

    AdData getData();
}
