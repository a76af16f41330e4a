package com.bravavik.android.ad2;

import com.dormelor.sdk.event.http.databean.AdBean;

/** Hears a reward video of a grouped load. */
public interface AdShowCallback extends BaseListener {

    void onAdStart(AdBean ad);

    void onAdReady(AdBean ad);

    void onAdShow(AdBean ad);

    void onAdClick(AdBean ad);

    void onAdReward(AdBean ad);

    void onAdClosed(AdBean ad);
}
