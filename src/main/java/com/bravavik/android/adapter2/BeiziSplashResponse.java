/*
 * Result given to the caller when a Beizi splash loads. Its price comes from the slot config and
 * its eCPM is -1. showInContainer and the bid notifications do nothing, because
 * BeiziSplashListener shows the ad right after reporting the load.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.view.ViewGroup;

public class BeiziSplashResponse implements AdAdapter.SplashAd2 {
    public final BeiziSplashListener parent;

    public BeiziSplashResponse(BeiziSplashListener listener) {
        parent = listener;
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public void sendWinNotification(int price) {

    }

    @Override
    public void sendLossNotification(int price, int reason, String bidder) {

    }

    @Override
    public int getPrice() {
        return parent.slot.getPrice();
    }

    @Override
    public void showInContainer(Activity activity, ViewGroup viewGroup) {

    }
}
