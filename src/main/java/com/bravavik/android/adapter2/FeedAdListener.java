/*
 * Forwards Tanx feed ad click, show and close events to the native-express listener, tagging each
 * event with the id generated for that ad when it loaded.
 */
package com.bravavik.android.adapter2;

import android.view.View;
import android.view.ViewGroup;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.ui.ad.express.ITanxFeedExpressAd;

public class FeedAdListener implements ITanxFeedExpressAd.OnFeedAdListener {
    public final FeedLoadListener parent;
    public final View view;
    public final String adId;

    public FeedAdListener(FeedLoadListener parent, View view, String adId) {
        this.parent = parent;
        this.view = view;
        this.adId = adId;
    }

    @Override
    public void onClick(ITanxAd tanxAd) {
        parent.listener.onAdClick(adId);
    }

    @Override
    public void onAdShow(ITanxAd tanxAd) {
        parent.listener.onAdShow(adId);
    }

    @Override
    public void onAdClose(ITanxAd tanxAd) {
        // On close, the ad view detaches itself from the container render placed it in, then
        // reports the close.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.listener.onAdClose(adId);
    }
}
