package com.meishu.sdk.core.ad.banner;

import android.view.ViewGroup;

import com.meishu.sdk.core.loader.InteractionListener;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface IBannerAd {
    void setInteractionListener(InteractionListener listener);

    void showAd(ViewGroup container);
}
