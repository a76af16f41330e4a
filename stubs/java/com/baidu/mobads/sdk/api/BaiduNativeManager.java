package com.baidu.mobads.sdk.api;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import standin.StandInAds;

/** Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see standin.StandInAds. */
public class BaiduNativeManager {
    private final String adPlaceId;

    public BaiduNativeManager(Activity activity, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /** Answers with three feed ads for the place id, as a feed answers several. */
    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        StandInAds.post(() -> listener.onNativeLoad(Arrays.asList(new XAdNativeResponse(adPlaceId), new XAdNativeResponse(adPlaceId), new XAdNativeResponse(adPlaceId))));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> responses);

        void onNoAd(int code, String message);

        void onNativeFail(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
