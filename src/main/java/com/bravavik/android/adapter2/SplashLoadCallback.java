/*
 * Converts a splash request result into a SplashAdPresenter for the listener, keeping the slot for
 * pricing and the caller's skip view for display. A null entity reports -60000, and request errors
 * pass through unchanged.
 */
package com.bravavik.android.adapter2;

import android.view.View;

import com.bravavik.android.adrequest.AdCallback;
import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.util.StringUtil;

import sdk.ad.AdEntity;

public class SplashLoadCallback implements AdCallback {

    public final AdAdapter.SplashListener listener;
    public final AdConfig2.AdSlot slot;

    /**
     * Skip view passed in by loadSplashAd; nothing here checks it for null before it reaches
     * FloatSplashView.
     */
    public final View view;

    public SplashLoadCallback(MobAdProvider mobAdProvider, AdAdapter.SplashListener listener, AdConfig2.AdSlot adSlot, View view) {
        this.listener = listener;
        this.slot = adSlot;
        this.view = view;
    }

    @Override
    public void onSuccess(AdEntity entry) {
        if (entry == null) {
            listener.onError(-60000, StringUtil.decode(""));
            return;
        }
        // 适配
        AdAdapter.SplashAd2 splashAd2 = new SplashAdPresenter(this, entry);
        listener.onAdLoad(splashAd2); // 调用适配后的广告对象

    }


    @Override
    public void onError(int errorCode, String errorMessage) {
        listener.onError(errorCode, errorMessage);
    }
}
