/*
 * Result handed to the caller when a Baidu splash loads. Its price comes from the slot config and
 * its eCPM is -1. showInContainer and the bid notifications do nothing; the ad is shown by the
 * loadAndShow call in BaiduAdapter.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.view.ViewGroup;

public class BaiduSplashResponse implements AdAdapter.SplashAd2 {
    public final BaiduSplashListener parent;

    public BaiduSplashResponse(BaiduSplashListener parent) {
        this.parent = parent;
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
    public void showInContainer(Activity activity, ViewGroup container) {

    }

    @Override
    public void sendWinNotification(int price) {

    }

    @Override
    public void sendLossNotification(int price, int reason, String bidder) {

    }
}
