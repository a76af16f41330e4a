/*
 * Receives the result of a banner request and, on success, shows the ad in the caller's container.
 * It first hands the listener a BannerAdHandle, then builds a FloatBannerView bound to the same
 * listener and entity. It sizes that view from the dp width and height given at construction and
 * puts it in the container in place of whatever was there. Request errors and a null entity both
 * go straight to the listener.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.view.ViewGroup;

import ad.floatview.FloatBannerView;

import com.bravavik.android.adrequest.AdCallback;
import com.bravavik.android.utils.DisplayUtils;
import com.bravavik.android.util.StringUtil;

import sdk.ad.AdEntity;

/**
 * banner 加载回调
 */
public class BannerLoadCallback implements AdCallback {

    public final AdAdapter.BannerListener listener;
    public final Activity activity;
    public final ViewGroup group;
    public final float width;
    public final float height;

    public BannerLoadCallback(MobAdProvider mobAdProvider, AdAdapter.BannerListener listener, Activity activity, ViewGroup container, float width, float height) {
        this.listener = listener;
        this.activity = activity;
        this.group = container;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onSuccess(AdEntity entry) {
        // A null entity means no ad was returned, so -60000 is reported and no view is created or
        // added.
        if (entry == null) {
            listener.onError(-60000, StringUtil.decode(""));
            return;
        }

        listener.onAdLoad(new BannerAdHandle(this));

        FloatBannerView bannerView = new FloatBannerView(activity);
        bannerView.setBannerAdListener(listener);
        bannerView.setAdEntity(entry);
        bannerView.setExpressSize(width, height);
        bannerView.start();

        // Width and height are kept in dp, so DisplayUtils converts them to pixels for the layout
        // params that the view is added with.
        int originalWidth = DisplayUtils.dpToPx(activity, width);
        int originalHeight = DisplayUtils.dpToPx(activity, height);
        // 创建一个 ViewGroup.LayoutParams 对象，宽高为换算后的像素值
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                originalWidth,
                originalHeight);

        // Clearing first keeps a single banner in the container when the same container is reused
        // for another load.
        group.removeAllViews();

        // 用 addView 方法将 BannerView 对象添加到容器中显示出来
        group.addView(bannerView, params);
    }


    @Override
    public void onError(int errorCode, String errorMessage) {
        listener.onError(errorCode, errorMessage);
    }
}
