/*
 * Wraps a loaded YmRewardAd as a RewardAd for the caller. The price is the AdSlot price kept by
 * the load listener, eCPM is fixed at -1 and win and loss notifications do nothing. show plays the
 * ad in whatever activity the caller passes, not the one captured at load time.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

import com.iBookStar.YmRewardAd;

public class YmRewardAdWrapper implements AdAdapter.RewardAd {
    public final YmRewardLoadListener outer;
    public final YmRewardAd ad;

    public YmRewardAdWrapper(YmRewardLoadListener ymRewardLoadListener, YmRewardAd ymRewardAd) {
        outer = ymRewardLoadListener;
        ad = ymRewardAd;
    }

    @Override
    public int getPrice() {
        return outer.adSlot.getPrice();
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public void sendLossNotification(int arg0, int arg1, String arg2) {
    }

    @Override
    public void sendWinNotification(int arg0) {
    }

    @Override
    public void show(Activity ctx) {
        ad.showRewardAd(ctx);
    }
}
