/*
 * Shows a loaded splash entity on demand. showInContainer builds a FloatSplashView wired to the
 * splash listener and to the skip view kept by SplashLoadCallback, and starts it. The view then
 * fills the given container after the container is cleared. The price comes from the slot, and
 * eCPM is fixed at -1.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.view.ViewGroup;

import ad.floatview.FloatSplashView;


import sdk.ad.AdEntity;

public class SplashAdPresenter implements AdAdapter.SplashAd2 {
    public final SplashLoadCallback callback;
    public final AdEntity entry;

    public SplashAdPresenter(SplashLoadCallback splashLoadCallback,
                             AdEntity entry
    ) {
        this.callback = splashLoadCallback;
        this.entry = entry;
    }



    @Override
    public int getPrice() {
        return callback.slot.getPrice();
    }

    @Override
    public void showInContainer(Activity activity, ViewGroup container) {
        FloatSplashView splashView = new FloatSplashView(activity);
        splashView.setSplashAdListener(callback.listener); // 设置监听
        splashView.setAdEntity(entry); // 设置实体
        splashView.setSkipView(callback.view); // 跳过视图
        splashView.start(); // 显示视图

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Clearing before adding leaves the splash view as the container's only child, so calling
        // showInContainer twice does not stack two views.
        container.removeAllViews();

        container.addView(splashView, params);
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public void sendWinNotification(int price) {

    }
    @Override
    public void sendLossNotification(int lossPrice, int winEcpm, String adnId) {

    }
}
