/*
 * Turns Mintegral native callbacks into calls on the caller's native express listener, tagging
 * each event with the load's UUID. On a successful load it wraps itself in a
 * NativeExpressAdWrapper, which later reads this listener's handler and id to render or release
 * the ad.
 */
package com.bravavik.android.adapter2;

import com.mintegral.msdk.out.MTGNativeAdvancedHandler;
import com.mintegral.msdk.out.NativeAdvancedAdListener;
import com.mob.adsdk.AdSdk;

import java.util.ArrayList;

public class NativeAdListener implements NativeAdvancedAdListener {
    public final AdAdapter.NativeExpressListener listener;
    public final String adId;
    public final MTGNativeAdvancedHandler handler;

    /**
     * The adapter argument is not stored; only the id, handler and listener are kept.
     */
    public NativeAdListener(MintegralAdapter outer, String loadId, MTGNativeAdvancedHandler mtgNativeAdvancedHandler, AdAdapter.NativeExpressListener listener) {
        this.adId = loadId;
        this.handler = mtgNativeAdvancedHandler;
        this.listener = listener;
    }

    @Override
    public void onClick() {
        listener.onAdClick(adId);
    }

    @Override
    public void onClose() {
        listener.onAdClose(adId);
    }

    @Override
    public void onLoadFailed(String s) {
        // A failed load is reported as -70006 with the SDK message and no ad.
        listener.onError(null, -70006, s);
    }

    @Override
    public void onLoadSuccessed() {

        // The wrapper covers this handler's ad, so the list holds exactly one element.
        NativeExpressAdWrapper wrapper = new NativeExpressAdWrapper(this);
        ArrayList<AdSdk.NativeExpressAd> ads = new ArrayList<>(1);
        ads.add(wrapper);
        listener.onAdLoad(ads);

    }

    @Override
    public void onLogImpression() {

        // Impressions are reported to the caller as shows.
        listener.onAdShow(adId);

    }

    @Override
    public void onLeaveApp() {

    }

    @Override
    public void showFullScreen() {

    }

    @Override
    public void closeFullScreen() {

    }
}
