/*
 * Handles the load result of one interstitial request. Errors pass through with the SDK's code and
 * message. A loaded ad gets a YmInterstitialInteractionListener, then onAdLoad is sent, then the
 * ad is shown in the activity captured at request time.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

import com.iBookStar.YmInterstitialAd;
import com.iBookStar.YmLoadManager;

public class YmInterstitialLoadListener implements YmLoadManager.InterstitialAdListener {
    public final AdAdapter.InterstitialListener listener;
    public final Activity activity;

    /**
     * The adapter argument is accepted but not kept.
     */
    public YmInterstitialLoadListener(YmAdapter ymAdapter, AdAdapter.InterstitialListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        listener.onError(i,s);
    }

    @Override
    public void onInterstitialAdLoad(YmInterstitialAd ymInterstitialAd) {
        // The interaction listener is attached before show, so onAdShow and later events reach the
        // caller.
        ymInterstitialAd.setInterstitialAdInteractionListener(new YmInterstitialInteractionListener(this));
        listener.onAdLoad();
        ymInterstitialAd.show(activity);
    }
}
