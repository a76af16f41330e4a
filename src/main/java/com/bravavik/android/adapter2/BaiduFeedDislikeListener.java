/*
 * When a rendered feed ad is disliked, empties the container it was rendered into and reports
 * onAdClose to the feed's NativeExpressListener under the ad's id.
 */
package com.bravavik.android.adapter2;

import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;

public class BaiduFeedDislikeListener implements NativeResponse.AdDislikeListener {
    public final BaiduFeedAd feedAd;
    public final ViewGroup container;

    public BaiduFeedDislikeListener(BaiduFeedAd baiduFeedAd, ViewGroup container) {
        this.feedAd = baiduFeedAd;
        this.container = container;
    }

    @Override
    public void onDislikeClick() {
        container.removeAllViews();
        feedAd.feedListener.listener.onAdClose(feedAd.getId());
    }
}
