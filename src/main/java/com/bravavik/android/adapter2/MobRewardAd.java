/*
 * Wraps a reward video loaded through MobRewardVideoListener as a RewardAd. The price comes from
 * the listener's AdSlot, eCPM is fixed at -1 and the bidding notifications do nothing. show plays
 * the SDK ad held in element 0 of the listener's shared array.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

public class MobRewardAd implements AdAdapter.RewardAd {
    public final MobRewardVideoListener outer;

    public MobRewardAd(MobRewardVideoListener outer) {
        this.outer = outer;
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
        outer.videoAd[0].showAd();
    }
}
