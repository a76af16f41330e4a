/*
 * Second stage of the interstitial flow: InterstitialLoadCallback starts an image preload with
 * this listener, and failure, cancellation and completion of that preload all lead to showDialog.
 * showDialog reports the load and opens an InterstitialAdBuilder dialog sized from the entity's
 * aspect ratio. It reads the activity and listener through the callback it was given, so that
 * reference must not be null.
 */
package com.bravavik.android.adapter2;

import android.graphics.Bitmap;
import android.view.View;

import com.bravavik.android.widget.InterstitialAdBuilder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bravavik.android.utils.DisplayUtils;

import sdk.ad.AdEntity;

/**
 * 插屏广告图片加载回调
 * 图片加载失败、取消或完成后都会展示广告
 */
public class InterstitialImageCallback implements ImageLoadingListener {

    public final InterstitialLoadCallback callback;
    public final AdEntity entry;

    /**
     * 构造函数，接收一个AdEntity对象作为参数，用于显示广告
     * @param callback 插屏广告的加载回调。
     * @param entry 请求成功返回的广告实体类。
     */
    public InterstitialImageCallback(InterstitialLoadCallback callback, AdEntity entry) {
        this.callback = callback;
        this.entry = entry;
    }

    /**
     * 图片下载失败时的回调，直接调用showDialog()方法来显示广告
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        showDialog();
    }

    /**
     * 图片下载取消时的回调，直接调用showDialog()方法来显示广告
     */
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        showDialog();
    }

    /**
     * 图片下载开始时的回调，这里不需要做任何操作
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    /**
     * 图片下载完成时的回调，直接调用showDialog()方法来显示广告
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        showDialog();
    }

    /**
     * 显示广告的核心方法，先通知加载完成，再根据AdEntity对象的宽高比来设置广告的显示大小，然后创建一个InterstitialAdBuilder对象
     * 来构建广告视图，并调用show()方法来显示广告
     */
    public final void showDialog() {
        // The listener hears onAdLoad before the dialog exists, so even a failed or cancelled
        // image preload is reported as a successful load.
        callback.listener.onAdLoad();
        float ratio=AdEntity.getAspectRatio(entry);
        int width=DisplayUtils.dpToPx(callback.activity,314);
        // Landscape entities with a ratio above 1 get a 314 by 209 dp frame; any ratio of 1 or
        // below, square included, gets 314 by 580 dp.
        int height=ratio>1?DisplayUtils.dpToPx(callback.activity,209):DisplayUtils.dpToPx(callback.activity,580);

        InterstitialAdBuilder adBuilder = new InterstitialAdBuilder(callback.activity);
                adBuilder.setWidth(width) // 设置广告的宽度
                .setHeight(height) // 设置广告的高度
                // 设置广告的实体类
                .setAdEntity(entry)
                // 设置广告的监听器
                .setListener(callback.listener)
                .show();
    }
}
