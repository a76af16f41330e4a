/*
 * Turns one Baidu banner's AdView callbacks into calls on the app's BannerListener. It also holds
 * the activity, container and view that BaiduBannerAd later tears down.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;

import org.json.JSONObject;

public class BaiduBannerListener implements AdViewListener {
    public final AdAdapter.BannerListener listener;
    public final Activity activity;
    public final ViewGroup midView;
    public final AdView adView;

    public BaiduBannerListener(BaiduAdapter baiduAdapter, AdAdapter.BannerListener listener, Activity activity, ViewGroup midView, AdView adView) {
        this.listener = listener;
        this.activity = activity;
        this.midView = midView;
        this.adView = adView;
    }

    /**
     * Ad switches and the JSON info payloads of show, click and close are not forwarded.
     */
    @Override
    public void onAdSwitch() {

    }

    @Override
    public void onAdShow(JSONObject info) {
        listener.onAdShow();
    }

    @Override
    public void onAdReady(AdView view) {
        // Readiness is reported by wrapping this listener in a BaiduBannerAd, so the handle works
        // through these same references.
        listener.onAdLoad(new BaiduBannerAd(this));
    }

    @Override
    public void onAdFailed(String message) {
        // The SDK supplies only a message, so every banner failure is tagged with -40003.
        listener.onError(-40003, message);
    }

    @Override
    public void onAdClick(JSONObject info) {
        listener.onAdClick();
    }

    @Override
    public void onAdClose(JSONObject info) {
        listener.onAdClose();
    }
}
