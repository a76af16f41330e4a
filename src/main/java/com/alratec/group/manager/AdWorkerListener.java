/*
 * Declares the calls made on one channel's ad worker: its platform name, buyer and status, the
 * request, load and show steps, its view, bid win and loss notices, lifecycle and release.
 */
package com.alratec.group.manager;

import android.view.View;

import com.alratec.group.model.AdSlotsBean;
import com.alratec.group.strategy.AdStatus;

/** What the manager and its owner call on a worker. */
public interface AdWorkerListener {

    String getPlatformName();

    AdSlotsBean.BuyerBean getBuyerBean();

    AdStatus getAdStatus();

    void requestAd();

    void loadAd();

    void showAd();

    View getView();

    void cancel();

    void onResume();

    void sendWinNotice();

    void reportLoss(int winnerPrice);

    void release();
}
