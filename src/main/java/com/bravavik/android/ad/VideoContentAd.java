/*
 * Content-feed video placement. Constructing it with RequestParams registers a wrapped listener
 * and at once starts a timeout and a config fetch. A config with both app_id and place_id becomes
 * one ration of weight 100 that goes to loadAd under the _video_content type; a failed fetch or an
 * incomplete response goes to the caller's listener. The timeout uses the inherited 5000 ms and,
 * as in VideoAd, reports only when no failure was seen. release cancels the timeout and drops the
 * params.
 */
package com.bravavik.android.ad;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bravavik.android.request.RequestParams;
import com.bravavik.android.listener.VideoContentListener;
import com.bravavik.android.fetcher.ConfigFetcher;
import com.bravavik.android.callback.ConfigCallback;
import com.bravavik.android.j9.AdInfoBase;
import com.bravavik.android.error.AdError2;
import com.bravavik.android.log.Logger;
import com.yd.common.pojo.Ration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 视频内容广告
 */
public class VideoContentAd extends BaseAdManager {

    public RequestParams requestParams;

    public Handler handlerTimeOut;
    public Runnable timeOutTask;
    public static RequestParams getRequestParams(VideoContentAd videoContentAd) {
        return videoContentAd.requestParams;
    }

    public static void clearTimeoutTask(VideoContentAd videoContentAd) {
        videoContentAd.cancelTimeout();
    }

    /**
     * Instantiates a new Video content ad.
     *
     * @param params the params
     */
    public VideoContentAd(RequestParams params) {
        // The request starts inside the constructor, so placeId, requestParams and contextRef are
        // assigned before requestContent runs.
        super();
        placeId = params.getPlaceId();
        requestParams = params;
        contextRef = params.getContextRef();
        requestContent();
    }


    /**
     * Release.
     */
    @Override
    public void release() {
        // Parent cleanup runs first, then the timeout is removed. requestParams is nulled last,
        // and the fetch failure callback checks for that null.
        super.release();
        cancelLoad();
        requestParams = null;
    }

    /**
     * Registers the wrapper under placeId with _video_content, the key loadAd uses to find it.
     * Every error passing through it also sets adFailed.
     */
    public final void setContentListener(final VideoContentListener listener) {
        VideoContentListener videoListener = new VideoContentListener(){

            @Override
            public void onError(AdError2 adError2) {
                adFailed = true;
                Logger.info("YdSDK-VideoCON", "onAdFailed: " + adError2);
                if (listener != null) {
                    listener.onError(adError2);
                }
            }

            @Override
            public void onContentLoaded(Fragment page) {
                if (listener != null) {
                    listener.onContentLoaded(page);
                }
            }
        };
        putAd(placeId, "_video_content", videoListener);
    }

    public final void cancelLoad() {
        cancelTimeout();
    }

    public final void cancelTimeout() {
        if (timeOutTask != null) {
            if (handlerTimeOut != null) {
                handlerTimeOut.removeCallbacks(timeOutTask);// 从消息队列中移除
                handlerTimeOut = null;
            }
            timeOutTask = null;
        }
    }

    public void requestContent() {
        setContentListener(requestParams.getListener());
        cancelLoad();
        handlerTimeOut = new Handler();
        timeOutTask = new Runnable() {
            @Override
            public void run() {
                // Reports through the raw listener from requestParams, not through the wrapper, so
                // adFailed stays false here.
                if (!adFailed) {
                    if (getRequestParams(VideoContentAd.this).getListener() != null) {
                        getRequestParams(VideoContentAd.this).getListener().onError(new AdError2(7423, "拉取视频广告时间超时"));
                    }
                    Logger.info("YdSDK-Video", "已经超时：" + "5s");
                    if (currentRequest != null) {
                        currentRequest.onClose();
                    }
                } else {
                    clearTimeoutTask(VideoContentAd.this);
                }
            }
        };

        // timeoutMs is never changed in this class, so the delay is the inherited 5000 ms.
        handlerTimeOut.postDelayed(timeOutTask, timeoutMs);
        Map<String, Object> params = new HashMap<>();
        params.put("channel", requestParams.getChannel());
        // vuid is sent only when non-empty; channel is always sent.
        if (!TextUtils.isEmpty(requestParams.getVuid())) {
            params.put("vuid", requestParams.getVuid());
        }
        ConfigFetcher.getInstance().fetchConfig(params, new ConfigCallback() {

            @Override
            public void onFailed(final AdError2 error) {
                // adFailed is set first so a later timeout only cancels itself. The null check on
                // requestParams covers a callback that arrives after release.
                adFailed = true;
                if (getRequestParams(VideoContentAd.this) != null) {
                    if (getRequestParams(VideoContentAd.this).getListener() != null) {
                        getRequestParams(VideoContentAd.this).getListener().onError(error);
                    }
                }
            }

            @Override
            public void onSuccess(JSONObject res) {
                if (res == null) {
                    onFailed(new AdError2("config response is error"));
                    return;
                }
                // optString gives an empty string for a missing key and optInt gives 0. A missing
                // app_id or place_id therefore fails the check below, while a missing
                // advertiser_id becomes 0.
                String appId = res.optString("app_id");
                // This place_id from the config shadows the field. It goes into the ad place,
                // while the listener is still found by the field's placeId.
                String placeId = res.optString("place_id");
                int advertiserId = res.optInt("advertiser_id");
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(placeId)) {
                    onFailed(new AdError2("config response is error"));
                    return;
                }
                AdInfoBase adInfoBase = new AdInfoBase(appId, placeId);
                // A single ration with one ad place, so loadAd builds its adapter from this alone.
                // No rollover list is filled on this path.
                Ration ration = new Ration();
                ration.advertiserId = advertiserId;
                ration.weight = 100;
                ration.typeKey = "快手_14";
                List<AdInfoBase> list = new ArrayList<AdInfoBase>();
                list.add(adInfoBase);
                ration.adplaces = list;
                loadAd(ration, "_video_content");
            }
        });
    }
}
