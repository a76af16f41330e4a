package com.bravavik.android.ad2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.dormelor.sdk.event.http.databean.AdBean;
import com.fn.sdk.library.PreloadedAd;

/**
 * Loads one ad of a group through its channel ("ks" Kuaishou content page, "bd" Baidu express
 * interstitial, "fox" ADX reward video) on the main thread, and is that ad's reporter: each answer
 * counts in its group's stats and goes into the load's result text; the first ad of the current
 * group that is ready becomes the load's ad, and a preloaded one is shown when its time comes.
 */
public class AdFetchTask implements BidAware {
    public final SerialParallelLoader loader;
    public final String posId;
    public final Activity activity;
    public final ViewGroup container;
    public final AdBean bean;
    public final LoadStats stats;
    public final BaseListener listener;
    /** The channel's ad, once made. */
    public BaseAd<?> ad;

    public AdFetchTask(SerialParallelLoader loader, String posId, Activity activity, ViewGroup container, AdBean bean, LoadStats stats, BaseListener listener) {
        this.loader = loader;
        this.posId = posId;
        this.activity = activity;
        this.container = container;
        this.bean = bean;
        this.stats = stats;
        this.listener = listener;
    }

    public void run() {
        new Handler(Looper.getMainLooper()).post(this::load);
    }

    private void load() {
        String channel = bean.getChannel();
        String tag = posId + "-" + channel;
        if ("ks".equals(channel)) {
            ContentPageAd page = new ContentPageAd(activity, posId, activity.getPackageName(), "com.kwad.sdk", container, channel, bean,
                    listener instanceof ContentPageListener ? (ContentPageListener) listener : null);
            ad = page;
            page.reporter = this;
            page.requestContentPage().loadSdk();
        } else if ("bd".equals(channel)) {
            BaiduInterstitialAdapter interstitial = new BaiduInterstitialAdapter(activity, tag, SdkInfo.getVersionName(), "com.baidu.mobads.sdk.api", channel, bean,
                    listener instanceof AdStateListener ? (AdStateListener) listener : null);
            ad = interstitial;
            interstitial.reporter = this;
            interstitial.initAd().loadAd();
        } else if ("fox".equals(channel)) {
            FoxRewardVideoAdapter video = new FoxRewardVideoAdapter(activity, tag, SdkInfo.getVersionName(), SdkInfo.getPackageName(), channel, bean,
                    listener instanceof AdShowCallback ? (AdShowCallback) listener : null);
            ad = video;
            video.reporter = this;
            video.initHolder().loadAd();
        } else {
            reportError(bean.getPosId(), channel, bean.getAppId(), bean.getAdId(), 106,
                    ErrorFormatter.formatError(channel, bean.getPosId(), 106, "unknown channel"), false, bean);
        }
    }

    /** The ad failed: it counts as answered. */
    public void reportError(String posId, String channel, String appId, String adId, int code, String msg, boolean fromChannel, AdBean bean) {
        stats.report(channel, posId, appId, adId);
        stats.queue.remove(bean);
        loader.reportError(bean.getAdType(), code, msg);
    }

    /** The ad is on the screen: the first one of a group becomes the load's ad. */
    public void reportShow(String posId, String channel, String appId, String adId) {
        synchronized (stats) {
            if (stats.isComplete()) {
                return;
            }
            stats.report(channel, posId, appId, adId);
            stats.queue.remove(bean);
            loader.buffer.append(String.format("{[%s-%s] shown, adId:%s}", channel, posId, adId));
            stats.complete = true;
        }
    }

    /** Whether the ad may show: only while its group runs and no other ad has become the load's. */
    public boolean canShow(String posId, String channel, String appId, String adId) {
        synchronized (stats) {
            if (stats.isComplete() || stats != loader.stats || !loader.pending) {
                return false;
            }
            reportShow(posId, channel, appId, adId);
            return true;
        }
    }

    /** A ready ad that was loaded ahead is shown after the delay. */
    public void reportPreload(final Object adapter, PreloadedAd.State state, long delay, String posId, String channel, String appId, String adId) {
        if (state == PreloadedAd.State.IS_READ) {
            new Handler(Looper.getMainLooper()).postDelayed(((AdShowable) adapter)::onReady, delay);
        }
    }

    public void reportPrice(int price, String channel, AdBean bean, Object adapter) {
        loader.buffer.append(String.format("{[%s-%s] price:%d}", channel, bean.getPosId(), price));
    }
}
