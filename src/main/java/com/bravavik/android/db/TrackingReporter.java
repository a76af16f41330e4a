/*
 * Fires an own ad's tracker urls through the shared HttpClient, one independent GET for each url.
 * Each report method reads the ad's TrackingInfo and passes one of its url lists to call. An ad
 * without tracking info, or with a null list, sends nothing.
 */
package com.bravavik.android.db;

import com.bravavik.android.log.Logger;

import java.util.List;

import adsdk.track.TrackingInfo;
import d2.touch.TouchInfo;
import news.http.HttpClient;
import news.http.ResponseHandler;

import sdk.ad.AdEntity;

/** Calls an own ad's tracking urls: its impression trackers when shown (11), its click trackers when clicked (12). */
public class TrackingReporter {

    private static final TrackingReporter instance = new TrackingReporter();

    public static TrackingReporter getInstance() {
        return instance;
    }

    /** The ad was shown at this size. */
    public void reportShow(AdEntity entity, int event, int width, int height) {
        // getTracking may return null; the check keeps reportShow from throwing for such an ad.
        TrackingInfo tracking = entity.getTracking();
        if (tracking != null) {
            call(tracking.getImpressionTrackers());
        }
    }

    /** The ad was tapped. */
    public void reportClick(AdEntity entity, int event, TouchInfo touch) {
        TrackingInfo tracking = entity.getTracking();
        if (tracking != null) {
            call(tracking.getClickTrackers());
        }
    }

    /**
     * Fire-and-forget: answers are dropped and each failure is logged with its url, so one failing
     * tracker does not stop the rest.
     */
    private void call(List<String> urls) {
        if (urls == null) {
            return;
        }
        // final so that the anonymous handler can log this url.
        for (final String url : urls) {
            HttpClient.getInstance().get(url, new ResponseHandler() {
                @Override
                public void onSuccess(byte[] response) {
                }

                @Override
                public void onFailure(Throwable e) {
                    Logger.warn("AdSdk", "tracking failed: " + url);
                }
            });
        }
    }
}
