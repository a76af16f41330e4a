/*
 * Forwards click, exposure and exposure-failure events of one rendered feed ad to the
 * NativeExpressListener held by its BaiduFeedListener. Each event is tagged with the ad's
 * generated id, so ads from one batch can be told apart.
 */
package com.bravavik.android.adapter2;

import com.baidu.mobads.sdk.api.NativeResponse;

public class BaiduFeedInteractionListener implements NativeResponse.AdInteractionListener {
    public final BaiduFeedAd feedAd;

    public BaiduFeedInteractionListener(BaiduFeedAd baiduFeedAd) {
        this.feedAd = baiduFeedAd;
    }

    @Override
    public void onAdClick() {
        feedAd.feedListener.listener.onAdClick(feedAd.getId());
    }

    /**
     * Union clicks and status changes are not forwarded.
     */
    @Override
    public void onAdUnionClick() {

    }

    @Override
    public void onADExposed() {
        feedAd.feedListener.listener.onAdShow(feedAd.getId());
    }

    @Override
    public void onADExposureFailed(int code) {
        // The SDK's failure code is passed on unchanged.
        feedAd.feedListener.listener.onError(feedAd.getId(), code, "");
    }

    @Override
    public void onADStatusChanged() {

    }
}
