/*
 * Presents a loaded Oneway rewarded ad as an AdAdapter.RewardAd: the price comes from the
 * listener's slot, show plays the ad through the listener's shared ad array, win and loss
 * notifications do nothing and getECPM returns -1.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

public class OnewayRewardedAdWrapper implements AdAdapter.RewardAd {

    private final OnewayRewardedListener outer;

    public OnewayRewardedAdWrapper(OnewayRewardedListener outer) {
        this.outer = outer;
    }

    @Override
    public void sendWinNotification(int remainBestEcpm) {

    }

    @Override
    public void sendLossNotification(int remainBestEcpm, int failReason, String adnId) {

    }

    @Override
    public int getPrice() {
        return outer.slot.getPrice();
    }

    @Override
    public void show(Activity activity) {
        outer.ads[0].show(activity);
    }

    @Override
    public int getECPM() {
        return -1;
    }
}
