/*
 * Handles the load result of one splash request. Errors pass through unchanged. A loaded ad is
 * wrapped for the caller, given a YmSplashInteractionListener and shown at once in the container
 * captured at request time.
 */
package com.bravavik.android.adapter2;

import android.view.ViewGroup;

import com.iBookStar.YmLoadManager;
import com.iBookStar.YmSplashAd;
import com.bravavik.android.model.AdConfig2.AdSlot;

public class YmSplashLoadListener implements YmLoadManager.SplashAdListener {
    public final AdAdapter.SplashListener listener;
    public final AdSlot adSlot;
    public final ViewGroup adContainer;

    public YmSplashLoadListener(YmAdapter ymAdapter, AdAdapter.SplashListener listener, AdSlot adSlot, ViewGroup adContainer) {
        this.listener = listener;
        this.adSlot = adSlot;
        this.adContainer = adContainer;
    }

    @Override
    public void onError(int i, String s) {
        listener.onError(i,s);
    }

    @Override
    public void onSplashAdLoad(YmSplashAd ymSplashAd) {
        // A null ad is dropped with no callback, so the caller receives neither onAdLoad nor
        // onError for it.
        if(ymSplashAd == null) return;
        // onAdLoad fires before the interaction listener is set and show is called, so the caller
        // holds the wrapper before any show or click event arrives.
        listener.onAdLoad(new YmSplashAdWrapper(this));
        ymSplashAd.setSplashAdInteractionListener(new YmSplashInteractionListener(this));
        ymSplashAd.show(adContainer);
    }
}
