/*
 * The loaded Baidu reward video as the caller sees it. Its price comes from the slot config and
 * its eCPM is -1. Showing plays the RewardVideoAd stored in the listener's holder, and the win and
 * loss notifications do nothing.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

public class BaiduRewardResponse implements AdAdapter.RewardAd {
    public final BaiduRewardListener parent;

    public BaiduRewardResponse(BaiduRewardListener baiduRewardListener) {
        this.parent = baiduRewardListener;
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public int getPrice() {
        return parent.slot.getPrice();
    }

    @Override
    public void show(Activity activity) {
        parent.ads[0].show();
    }

    @Override
    public void sendWinNotification(int price) {

    }

    @Override
    public void sendLossNotification(int price, int reason, String bidder) {

    }
}
