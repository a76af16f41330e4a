package com.meishu.sdk.core.ad.recycler;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface RecylcerAdInteractionListener {
    void onAdClicked();
}
