/*
 * Hands a loaded Mintegral reward video to the caller: showing goes through the handler kept by
 * RewardVideoLoadListener, and the price comes from that listener's slot.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

public class MintegralRewardAd implements AdAdapter.RewardAd {
    public final RewardVideoLoadListener outer;

    public MintegralRewardAd(RewardVideoLoadListener outer) {
        this.outer = outer;
    }


    @Override
    public void show(Activity activity) {
        // The activity argument is unused; the SDK handler shows the ad itself.
        outer.handler.show("1");
    }

    @Override
    public int getPrice() {
        return outer.adSlot.getPrice();
    }

    @Override
    public int getECPM() {
        // No eCPM is known, so -1; win and loss notices are ignored.
        return -1;
    }

    @Override
    public void sendWinNotification(int secPrice) {

    }

    @Override
    public void sendLossNotification(int secPrice, int lossReason, String winBidder) {

    }
}
