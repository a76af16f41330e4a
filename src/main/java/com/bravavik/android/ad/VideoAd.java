/*
 * Rewarded video placement built on BaseAdManager. requestAd stores the options, wraps the
 * caller's listener and posts two tasks: a timeout on a Handler for the calling thread's looper
 * and a fetch on the main looper. The fetch result takes one of three paths: server-side ad infos,
 * a weighted ration through selectRation and loadAd, or a self ad. adFailed links the tasks, since
 * a reported failure makes the timeout only cancel itself. show must come after requestAd and
 * after isReady turns true, and then calls onPrepare on the VideoAdapter.
 */
package com.bravavik.android.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bravavik.android.adapter.VideoAdapter;
import com.bravavik.android.listener.AdLoadOptions;
import com.bravavik.android.listener.VideoAdListener;
import com.bravavik.android.fetcher.AdFetcher;
import com.bravavik.android.callback.AdResponseCallback;
import com.bravavik.android.j9.AdResponse;
import com.bravavik.android.error.AdError2;
import com.bravavik.android.log.Logger;
import com.yd.common.pojo.Ration;

import java.lang.ref.WeakReference;

/**
 * 激励视频广告资源
 */
public class VideoAd extends BaseAdManager {
    public boolean skipEnabled;
    /**
     * 是否设置静音
     */
    public boolean muted = false;
    /**
     * 是否请求过广告
     */
    public boolean requested = false;

    public VideoAdListener videoListener;

    /**
     * Number of ads asked of the fetcher; requestAd keeps it at 1 or more.
     */
    public int adCount;
    public String slotId;
    public boolean failTileEnable;

    public Handler handlerTimeOut;
    public Runnable timeOutTask;


    /**
     * Reads the field at call time, so the fetch callback reports to whichever wrapper is current
     * when it fires.
     */
    public static VideoAdListener getVideoListener(VideoAd videoAd) {
        return videoAd.videoListener;
    }

    /**
     * Wraps the caller's listener so every error marks adFailed, even when listener is null, and
     * hands every other call on. The
     * wrapper is registered under placeId, which must be set before this call.
     */
    public final void setVideoListener(final VideoAdListener listener) {
        videoListener = new VideoAdListener(){
            @Override
            public void onError(AdError2 adError2) {
                Logger.info("YdSDK-Video", "onAdFailed: " + adError2);
                adFailed = true;
                if (listener == null) {
                    return;
                }
                listener.onError(adError2);
            }

            @Override
            public void onVideoPrepared() {
                if (listener != null) listener.onVideoPrepared();
            }

            @Override
            public void onAdShow() {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onAdClick() {
                if (listener != null) listener.onAdClick();
            }

            @Override
            public void onVideoReward() {
                if (listener != null) listener.onVideoReward();
            }

            @Override
            public void onAdClose() {
                if (listener != null) listener.onAdClose();
            }
        };
        putAd(placeId, "_video", videoListener);
    }

    /**
     * The timeout task calls this on its own instance when a failure was already reported.
     */
    public static void clearTimeoutTask(VideoAd videoAd) {
        videoAd.cancelTimeout();
    }


    /**
     * Request video ad.
     *
     * @param contextRef   the context ref
     * @param placeId      the place id
     * @param adCount      the ad count
     * @param enableSkip   the enable skip
     * @param timeout      the timeout in seconds
     * @param adminMute    the adminMute
     * @param listener     the listener
     * @param loadListener the load listener
     */
    public void requestAd(final WeakReference<Context> contextRef, final String placeId, int adCount, boolean enableSkip, final int timeout, boolean adminMute, VideoAdListener listener, AdLoadOptions loadListener) {
        // Set first, so show can tell that requestAd was called even if a later step throws.
        requested = true;
        this.contextRef = contextRef;
        this.placeId = placeId;
        this.skipEnabled = enableSkip;
        this.muted = adminMute;
        // A zero or negative count becomes 1.
        if (adCount > 0)
            this.adCount = adCount;
        else
            this.adCount = 1;
        // Timeouts under 3 seconds become 5: a timeout of 2 gives 5000 ms, and a timeout of 8
        // gives 8000 ms.
        final int postTimeout = (timeout < 3) ? 5 : timeout;
        this.timeoutMs = postTimeout * 1000;

        setVideoListener(listener);
        // Removes any fetch and timeout still queued from an earlier requestAd before new ones are
        // posted, so at most one of each is pending.
        cancelLoad();
        // new Handler() binds to the calling thread's looper, so requestAd must run on a thread
        // that has one. The timeout fires on that thread, while the fetch below is posted to the
        // main looper.
        handlerTimeOut = new Handler();
        timeOutTask = new Runnable() {
            @Override
            public void run() {
                // Reports through the caller's listener directly, if there is one, so adFailed is
                // not set here. If a failure was already reported, the task only cancels itself.
                if (!adFailed) {
                    if (listener != null)
                        listener.onError(new AdError2(7423, "拉取视频广告时间超时"));
                    Logger.info("YdSDK-Video", "已经超时：" + postTimeout + "s");
                    if(null != currentRequest) {
                        currentRequest.onClose();
                    }
                } else {
                    clearTimeoutTask(VideoAd.this);
                }
            }
        };
        handlerTimeOut.postDelayed(timeOutTask, timeoutMs);
        handler = new Handler(Looper.getMainLooper());
        fetchTask = new Runnable() {
            public void run() {
                AdFetcher.getInstance().fetchAd(placeId, 0, 0, VideoAd.this.adCount, new AdResponseCallback() {

                    @Override
                    public void onFailed(String err) {
                        // adFailed is set here and set again by the wrapper's onError when one is
                        // registered.
                        adFailed = true;
                        if (getVideoListener(VideoAd.this) == null) {
                            return;
                        }
                        getVideoListener(VideoAd.this).onError(new AdError2(err));
                    }

                    @Override
                    public void onSuccess(AdResponse adResponse) {
                        // A null response is ignored here. Server-side ad infos take precedence
                        // over rations; when both are empty, the self ad is requested.
                        if (adResponse != null) {
                            requestId = adResponse.requestId;
                            if (adResponse.adInfos != null && adResponse.adInfos.size() > 0) {
                                requestS2sAd("_video", adResponse.adInfos);
                            } else if (adResponse.rations != null && adResponse.rations.size() > 0) {
                                Ration ration = selectRation(adResponse.rations);
                                loadRation(ration);
                            } else {
                                requestSelfAd("_video");
                            }
                        }
                    }

                    public final void loadRation(Ration ration) {
                        loadAd(ration, "_video");
                    }
                });
            }
        };
        handler.post(fetchTask);
    }

    /**
     * Cancels the timeout, then removes the fetch from its handler. Both are nulled, so a repeated
     * cancel does nothing until requestAd posts again.
     */
    public final void cancelLoad() {
        cancelTimeout();
        if (fetchTask != null) {
            if (handler != null) {
                handler.removeCallbacks(fetchTask);// 从消息队列中移除
                handler = null;
            }
            fetchTask = null;
        }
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


    /**
     * 视频是否被静音
     *
     */
    public boolean isMuted() {
        return muted;
    }

    /**
     * 视频资源是否准备好
     *
     */
    public boolean isReady() {
        // True only while the current adapter is a VideoAdapter reporting its video enabled. It is
        // false before any adapter exists and after release.
        if (currentRequest != null && currentRequest instanceof VideoAdapter) {
            return ((VideoAdapter) currentRequest).getVideoEnabled();
        }
        return false;
    }

    /**
     * 展示广告
     */
    public void show() {
        // Both guards report through the wrapper, so misuse also sets adFailed. The second guard
        // catches calls made before onVideoPrepared.
        if (!requested) {
            Logger.error("YdSDK-Video", "调用show()方法前，必须先调用requestAd()方法");
            if (videoListener != null) {
                videoListener.onError(new AdError2(-1, "未执行requestAd()方法"));
            }
            return;
        }
        if (!isReady()) {
            Logger.error("YdSDK-Video", "调用show()方法前，必须先检查isReady()状态，或者在onVideoPrepared()回调后调用");
            if (videoListener != null) {
                videoListener.onError(new AdError2(-1, "广告资源还未准备好，请检查广告状态后再调用show()方法"));
            }
            return;
        }
        if (currentRequest != null && currentRequest instanceof VideoAdapter) {
            ((VideoAdapter) currentRequest).onPrepare();
        }
    }
}
