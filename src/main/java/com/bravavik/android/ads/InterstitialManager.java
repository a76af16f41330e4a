/*
 * Shows a loaded interstitial. Its view is built, padded by 32 dp and given a translucent black
 * background. The listener is then sent the view, and the view is added over the activity's
 * content so that it fills it.
 */
package com.bravavik.android.ads;

import android.view.View;
import android.view.ViewGroup;

import com.bravavik.android.utils.DisplayUtils;
import com.dormelor.sdk.api.FnBaseListener;

import java.util.Collections;

/**
 * The interstitial ad: its view is laid over the activity's content, on a dimmed background.
 */
public class InterstitialManager extends BaseFlowManager<FnBaseListener> {
    public static InterstitialManager instance;

    @Override
    public void onAdLoaded(String adId, String requestId, String thAppId, String thAdsId) {
        View view = buildAdView(adInfo, true);
        int padding = DisplayUtils.dpToPx(activity, 32);
        view.setPadding(padding, padding, padding, padding);
        // Alpha 0x99 is 153 of 255, about 60% opaque black.
        view.setBackgroundColor(0x99000000);
        sendEvent(handler, listener, EVENT_LOADED, Collections.singletonList(view));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
