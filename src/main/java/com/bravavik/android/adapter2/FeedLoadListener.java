/*
 * Converts a Tanx feed load result into the SDK's NativeExpressAd list. Each loaded ad gets a
 * fresh UUID, a FeedAdListener that reports events under that id, and a wrapper whose render moves
 * the ad's single view into the caller's container. Load errors, empty results and timeouts all
 * report through onError with a null ad and distinct codes.
 */
package com.bravavik.android.adapter2;

import android.view.View;
import android.view.ViewGroup;

import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.ad.express.ITanxFeedExpressAd;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.bravavik.android.utils.UuidUtils;
import com.bravavik.android.util.StringUtil;
import com.mob.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.List;

public class FeedLoadListener implements ITanxAdLoader.OnAdLoadListener<ITanxFeedExpressAd> {
    public final AdAdapter.NativeExpressListener listener;

    public FeedLoadListener(TanxAdapter adapter, AdAdapter.NativeExpressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(TanxError tanxError) {
        listener.onError(null, -91006, tanxError.getMessage());
    }

    @Override
    public void onLoaded(List<ITanxFeedExpressAd> ads) {
        // A null or empty list reports -91004 instead of delivering an empty list.
        if (ads == null || ads.isEmpty()) {
            listener.onError(null, -91004, StringUtil.decode(""));
            return;
        }
        List<AdSdk.NativeExpressAd> adList = new ArrayList<>(ads.size());
        for (ITanxFeedExpressAd ad : ads) {
            // The id is created once per ad and shared by getId and the event listener, so
            // reported events match the ad the caller received.
            final String id = UuidUtils.generateUuid();
            final View adView = ad.getAdView();
            ad.setOnFeedAdListener(new FeedAdListener(this, adView, id));
            adList.add(new AdSdk.NativeExpressAd() {
                @Override
                public String getId() {
                    return id;
                }

                @Override
                public void render(ViewGroup viewGroup) {
                    // A view can have only one parent, so rendering the same ad again first
                    // detaches it from its previous container.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                }

                @Override
                public void destroy() {
                    // do nothing
                }
            });
        }
        listener.onAdLoad(adList);
    }

    @Override
    public void onTimeOut() {
        listener.onError(null, -91005, StringUtil.decode(""));
    }
}
