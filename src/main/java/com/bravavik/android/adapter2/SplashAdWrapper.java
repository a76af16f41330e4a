/*
 * Gives the app a loaded splash ad to show in a container it chooses, and the activity argument is
 * not needed. getECPM reads the price from the SDK's ad data, and getPrice reads the price
 * configured on the slot. Win and loss notices are not passed on.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.splash.ISplashAd;

class SplashAdWrapper implements AdAdapter.SplashAd2 {

    private final MeishuSplashListener outer;
    private final ISplashAd ad;

    public SplashAdWrapper(MeishuSplashListener outer, ISplashAd ad) {
        this.outer = outer;
        this.ad = ad;
    }

    @Override
    public void showInContainer(Activity activity, ViewGroup container) {
        ad.showAd(container);
    }

    @Override
    public void sendWinNotification(int price) {

    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {

    }

    @Override
    public int getECPM() {
        return ad.getData().getPrice();
    }

    @Override
    public int getPrice() {
        return outer.slot.getPrice();
    }
}
