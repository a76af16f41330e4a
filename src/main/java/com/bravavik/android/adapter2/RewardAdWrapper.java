/*
 * Gives the app a reward video handle to show when it chooses. getECPM is the price carried by the
 * SDK's ad data, while getPrice is the price configured on the slot. Win and loss notices are not
 * passed on.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

import com.meishu.sdk.core.ad.reward.RewardVideoAd;

class RewardAdWrapper implements AdAdapter.RewardAd {

    private final MeishuRewardVideoListener outer;
    private final RewardVideoAd ad;

    public RewardAdWrapper(MeishuRewardVideoListener outer, RewardVideoAd ad) {
        this.outer = outer;
        this.ad = ad;
    }

    @Override
    public int getECPM() {
        return ad.getData().getPrice();
    }

    @Override
    public int getPrice() {
        return outer.slot.getPrice();
    }

    @Override
    public void sendWinNotification(int secondPrice) {

    }

    @Override
    public void sendLossNotification(int winPrice, int lossReason, String competitorAdnId) {

    }

    @Override
    public void show(Activity activity) {
        ad.showAd();
    }
}
