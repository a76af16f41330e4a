/*
 * Turns the SDK's native list callbacks for MeishuAdapter.loadNativeExpressAd into calls on the
 * app's native express listener. At readiness each returned ad gets a new id and a
 * RecyclerAdWrapper, and the app receives them all in one onAdLoad. One instance serves every ad
 * in the list. Because the exposure and close callbacks name no ad, they carry shownId, the id of
 * the ad most recently rendered. Errors carry no ad id.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

import com.bravavik.android.utils.UuidUtils;
import com.bravavik.android.util.StringUtil;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.mob.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.List;

class RecyclerListener
        implements
        RecyclerAdListener {

    final Activity activity;
    final AdAdapter.NativeExpressListener listener;
    // the id of the ad last rendered, which the SDK's exposure and close are about
    String shownId;

    public RecyclerListener(MeishuAdapter outer, AdAdapter.NativeExpressListener listener, Activity activity) {

        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdError() {

    }

    @Override
    public void onAdPlatformError(AdPlatformError error) {
        listener.onError(null, error.getCode(), error.getMessage());
    }

    @Override
    public void onAdRenderFail(String s, int i) {
        listener.onError(null, i, s);
    }

    @Override
    public void onAdExposure() {
        listener.onAdShow(shownId);
    }

    @Override
    public void onAdClosed() {
        listener.onAdClose(shownId);
    }

    @Override
    public void onAdLoaded(List<RecyclerAdData> list) {
        handleAdLoaded(list);
    }

    public void handleAdLoaded(List<RecyclerAdData> ad) {

    }

    @Override
    public void onAdReady(List<RecyclerAdData> list) {
        handleAdReady(list);
    }

    public void handleAdReady(List<RecyclerAdData> ads) {
        // A null or empty list is an error, since onAdLoad would otherwise arrive with nothing in
        // it. For example, two ads yield two wrappers with two fresh ids.
        if (ads == null || ads.isEmpty()) {
            listener.onError(null, -80001, StringUtil.decode(""));
        } else {
            List<AdSdk.NativeExpressAd> wrappers = new ArrayList<>(ads.size());
            for (RecyclerAdData ad : ads) {
                String id = UuidUtils.generateUuid();
                wrappers.add(new RecyclerAdWrapper(this, id, ad));
            }
            listener.onAdLoad(wrappers);
        }
    }
}
