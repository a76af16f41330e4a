/*
 * Presents a loaded Oneway splash ad as an AdAdapter.SplashAd2: showInContainer draws it into the
 * given ViewGroup through the listener's shared ad array, the price comes from the listener's
 * slot, getECPM returns -1 and win and loss notifications do nothing.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.view.ViewGroup;

public class OnewaySplashAdWrapper implements AdAdapter.SplashAd2 {

    private final OnewaySplashListener outer;

    public OnewaySplashAdWrapper(OnewaySplashListener outer) {
        this.outer = outer;
    }

    @Override
    public int getPrice() {
        return outer.slot.getPrice();
    }

    @Override
    public void sendWinNotification(int remainBestEcpm) {

    }

    @Override
    public void sendLossNotification(int remainBestEcpm, int failReason, String adnId) {

    }

    @Override
    public void showInContainer(Activity activity, ViewGroup viewGroup) {
        outer.ads[0].showSplashAd(viewGroup);
    }

    @Override
    public int getECPM() {
        return -1;
    }
}
