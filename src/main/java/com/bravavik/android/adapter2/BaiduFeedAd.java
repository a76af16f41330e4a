/*
 * Wraps one Baidu native feed response under a generated id and renders it into a caller's
 * container. render builds a FeedNativeView for the feed listener's activity, fills it with the
 * response and makes it the container's only child. It then registers the container for
 * interaction. Later dislike, click and exposure events go back to the NativeExpressListener with
 * this ad's id.
 */
package com.bravavik.android.adapter2;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.StyleParams;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.mob.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.List;

public class BaiduFeedAd implements AdSdk.NativeExpressAd {
    public final BaiduFeedListener feedListener;
    public final String id;
    /**
     * Typed as XAdNativeResponse because BaiduFeedListener builds this wrapper only for that
     * subtype.
     */
    public final XAdNativeResponse response;

    public BaiduFeedAd(BaiduFeedListener baiduFeedListener, String id, XAdNativeResponse response) {
        feedListener = baiduFeedListener;
        this.id = id;
        this.response = response;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void render(ViewGroup container) {
        FeedNativeView feedNativeView = new FeedNativeView(feedListener.activity);
        if (feedNativeView.getParent() != null) {
            ((ViewGroup) feedNativeView.getParent()).removeView(feedNativeView);
        }
        // The dislike listener is set before the view is shown. A dislike empties this same
        // container and reports onAdClose under this ad's id.
        response.setAdDislikeListener(new BaiduFeedDislikeListener(this, container));
        feedNativeView.setAdData(response);
        // The horizontal offsets for icon, first picture, brand, button and three-picture layout
        // are all set to 0 dp.
        feedNativeView.changeViewLayoutParams(new StyleParams.Builder().setIconLeftDp(0).setFirstPicLeftDp(0).setBrandLeftDp(0).setButtonRightDp(0).setThreePicRightDp(0).build());
        container.removeAllViews();
        container.addView(feedNativeView);
        List<View> clickViews = new ArrayList<>();
        ArrayList<View> creativeViews = new ArrayList<>();
        // The whole container is the only click view and no creative views are given, so
        // interaction is registered on the container as a single area.
        clickViews.add(container);
        response.registerViewForInteraction(container, clickViews, creativeViews, new BaiduFeedInteractionListener(this));
        // Download window, privacy and permission events get a listener that does nothing with
        // them.
        response.setAdPrivacyListener(new NativeResponse.AdDownloadWindowListener() {
            @Override
            public void adDownloadWindowShow() {

            }

            @Override
            public void adDownloadWindowClose() {

            }

            @Override
            public void onADPrivacyClick() {

            }

            @Override
            public void onADPermissionShow() {

            }

            @Override
            public void onADPermissionClose() {

            }
        });
    }

    @Override
    public void destroy() {

    }
}
