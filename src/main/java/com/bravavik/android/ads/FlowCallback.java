/*
 * Turns a feed request's answer into AdInfo objects and hands them to the FeedManager in one
 * batch, in the server's order. A failure and an error answer both reach onAdError with the same
 * fixed arguments.
 */
package com.bravavik.android.ads;

import com.dormelor.sdk.event.http.databean.FlowRequestResponse;
import com.dormelor.sdk.event.http.databean.SplashRequestResponse;
import com.dormelor.sdk.library.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to a feed request: its ads go to the feed manager.
 */
public class FlowCallback implements RequestCallback<FlowRequestResponse> {
    public final FeedManager manager;

    public FlowCallback(FeedManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String adId, FlowRequestResponse response, String message) {
        List<AdInfo> ads = new ArrayList<>();
        for (SplashRequestResponse item : response.list) {
            // The splash converter is reused for each feed item.
            ads.add(SplashCallback.toAdInfo(adId, item));
        }
        manager.onAdsLoaded(ads);
    }

    @Override
    public void onFailure(String adId, int code, String message) {
        manager.onAdError(adId, "-1", "", "", code, message, "");
    }

    @Override
    public void onError(String adId, int code, String message) {
        manager.onAdError(adId, "-1", "", "", code, message, "");
    }
}
