/*
 * Turns Mintegral banner callbacks into the adapter's BannerListener events. A load success hands
 * over a MintegralBannerAd built on this listener's own fields. Failure, impression, click and
 * close are forwarded, while the leave-app and full-screen callbacks do nothing.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.view.ViewGroup;

import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MTGBannerView;

public class MintegralBannerListener implements BannerAdListener {

    public final AdAdapter.BannerListener listener;
    public final MTGBannerView bannerView;
    public final Activity activity;
    public final ViewGroup container;

    /**
     * The outer adapter argument is not kept; only the listener, view, activity and container are
     * stored, for the banner ad to use later.
     */
    public MintegralBannerListener(MintegralAdapter outer, AdAdapter.BannerListener listener, MTGBannerView adView, Activity activity, ViewGroup container) {
        this.listener = listener;
        this.bannerView = adView;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onLoadFailed(String s) {
        // A load failure reaches the listener with the fixed code -70005 and Mintegral's own
        // message.
        listener.onError(-70005, s);

    }

    @Override
    public void onLoadSuccessed() {

        listener.onAdLoad(new MintegralBannerAd(this));

    }

    @Override
    public void onLogImpression() {
        listener.onAdShow();
    }

    @Override
    public void onClick() {
        listener.onAdClick();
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


    @Override
    public void onCloseBanner() {
        listener.onAdClose();
    }
}
