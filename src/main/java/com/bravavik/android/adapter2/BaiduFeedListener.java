/*
 * Receives the result of one Baidu feed request and turns the returned responses into BaiduFeedAd
 * objects for the app's NativeExpressListener. Each forwarded response gets a fresh UUID, which
 * its later click, show, close and error events reuse. The activity kept here is the one
 * BaiduFeedAd renders with.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.bravavik.android.utils.UuidUtils;
import com.bravavik.android.util.StringUtil;
import com.mob.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.List;

public class BaiduFeedListener implements BaiduNativeManager.FeedAdListener {
    public final AdAdapter.NativeExpressListener listener;
    /**
     * Ad count requested by loadNativeExpressAd; responses past it are dropped.
     */
    public final int count;
    public final Activity activity;

    public BaiduFeedListener(BaiduAdapter baiduAdapter, AdAdapter.NativeExpressListener listener, int count, Activity activity) {
        this.listener = listener;
        this.count = count;
        this.activity = activity;
    }

    @Override
    public void onNativeLoad(List<NativeResponse> responses) {
        if (responses != null && !responses.isEmpty()) {
            List<AdSdk.NativeExpressAd> ads = new ArrayList<>(responses.size());
            // c counts every response seen, including unsupported ones. Example: with count 2 and
            // three responses, the first two are handled and the third ends the loop. If the
            // second was not an XAdNativeResponse, only one ad is forwarded.
            int c = 0;
            for (NativeResponse r : responses) {
                // only the requested number of ads is handed on
                c++;
                if (c > count) {
                    break;
                }
                String id = UuidUtils.generateUuid();
                if (r instanceof XAdNativeResponse) {
                    XAdNativeResponse ar = (XAdNativeResponse) r;
                    ads.add(new BaiduFeedAd(this, id, ar));
                } else {
                    // A response of another type is reported as an error under its own id, and the
                    // loop moves on.
                    listener.onError(id, -40004, "广告类型不支持");
                }
            }
            // With count 0 or less, the loop breaks on the first response, so ads stays empty and
            // the -40004 error below fires. With a positive count and only unsupported responses,
            // the per-id errors are the only report.
            if (!ads.isEmpty()) {
                listener.onAdLoad(ads);
            } else if (count <= 0) {
                listener.onError(null, -40004, StringUtil.decode(""));
            }
        } else {
            // A null or empty list reports -40004 with no ad id.
            listener.onError(null, -40004, StringUtil.decode(""));
        }
    }

    @Override
    public void onNoAd(int code, String message) {
        // No-ad and failure callbacks pass the SDK's code and message straight through, with a
        // null id because no ad exists.
        listener.onError(null, code, message);
    }

    @Override
    public void onNativeFail(int code, String message) {
        listener.onError(null, code, message);
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onLpClosed() {

    }
}
