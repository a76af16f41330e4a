/*
 * Turns a successful interstitial request into an image preload. The entity's image URL is fetched
 * at the entity's own width and height through Universal Image Loader, with no target view.
 * InterstitialImageCallback shows the ad once loading ends. A null entity or a request error goes
 * straight to the listener.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

import com.bravavik.android.adrequest.AdCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import sdk.ad.AdEntity;

/**
 * 插屏广告加载回调，先加载广告图片再展示
 */
public class InterstitialLoadCallback implements AdCallback {

    public final AdAdapter.InterstitialListener listener;
    public final Activity activity;


    public InterstitialLoadCallback(MobAdProvider mobAdProvider, AdAdapter.InterstitialListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdEntity entry) {
        if (entry == null) {
            listener.onError(-60000, "广告未下发，请稍后再试");
            return;
        }
        ImageSize imageSize = new ImageSize(entry.getImageWidth(), entry.getImageHeight());
        // NonViewAware lets the loader fetch and decode the image without an ImageView, so the
        // later dialog can show it from the loader's cache.
        NonViewAware request = new NonViewAware(imageSize, ViewScaleType.CROP);
        ImageLoader.getInstance().displayImage(entry.getImageUrl(), request, new InterstitialImageCallback(this, entry));
    }


    @Override
    public void onError(int errorCode, String errorMessage) {
        listener.onError(errorCode, errorMessage);
    }
}
