package com.meishu.sdk.core.ad.fullscreenvideo;

import com.meishu.sdk.core.loader.InteractionListener;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface IFullScreenVideoAd {
    void setInteractionListener(InteractionListener listener);

    void showAd();
}
