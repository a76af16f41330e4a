/*
 * Gives the caller a SplashAd2 handle for a splash that YmSplashLoadListener has already put on
 * screen. The price comes from the listener's AdSlot, eCPM is fixed at -1 and the bidding
 * notifications do nothing. A win or loss decision therefore cannot change what is displayed.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.view.ViewGroup;

public class YmSplashAdWrapper implements AdAdapter.SplashAd2 {
    public final YmSplashLoadListener outer;

    public YmSplashAdWrapper(YmSplashLoadListener ymSplashLoadListener) {
        outer = ymSplashLoadListener;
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

    // the splash ad is already shown in its container when it loads
    @Override
    public void showInContainer(Activity ctx, ViewGroup container) {
    }
}
