/*
 * Represents a preloaded Mintegral splash: showing asks the handler kept by SplashLoadListener to
 * load and show into the given container, and the price comes from that listener's slot.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashReadyAd implements AdAdapter.SplashAd2 {
    public final SplashLoadListener outer;

    public SplashReadyAd(SplashLoadListener outer) {
        this.outer = outer;
    }


    @Override
    public void showInContainer(Activity activity, ViewGroup container) {
        // The activity argument is unused; only the container is passed to the handler.
        outer.handler.loadAndShow(container);
    }

    @Override
    public int getPrice() {
        return outer.adSlot.getPrice();
    }

    @Override
    public int getECPM() {
        // No eCPM is available, so -1; win and loss notices do nothing.
        return -1;
    }

    @Override
    public void sendWinNotification(int secPrice) {

    }

    @Override
    public void sendLossNotification(int secPrice, int lossReason, String winBidder) {

    }
}
