package com.bravavik.android.ads;

import android.view.View;

import com.dormelor.sdk.api.FnBaseListener;

import java.util.Collections;

/**
 * The banner ad: its view goes into the group it was loaded for.
 */
public class BannerManager extends BaseFlowManager<FnBaseListener> {
    public static BannerManager instance;

    @Override
    public void onAdLoaded(String adId, String requestId, String thAppId, String thAdsId) {
        View view = buildAdView(adInfo, true);
        sendEvent(handler, listener, EVENT_LOADED, Collections.singletonList(view));
        group.removeAllViews();
        group.addView(view);
    }
}
