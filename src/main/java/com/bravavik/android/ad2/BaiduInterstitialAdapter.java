/*
 * Wraps an ExpressInterstitialAd SDK object for the one ad slot described by adBean, and reports
 * each outcome through the inherited reporter and the AdStateListener callback. Calls are expected
 * in order: initAd builds the SDK object by reflection and attaches both listeners, then loadAd
 * asks the SDK to load. The SDK then drives loadListener. When caching succeeds and
 * reporter.canShow allows it, the ad is shown at once and, for a BidAware reporter, its price is
 * reported with this adapter attached. A later bid outcome arrives through onBidResult, which
 * tells the SDK whether the bid was won and shows the ad on the UI thread on a win.
 */
package com.bravavik.android.ad2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.dormelor.sdk.event.http.databean.AdBean;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import com.bravavik.android.log.Logger;
import com.bravavik.android.error.AdError2;

/**
 * initAd, loadAd and notifyBidResult each return this so calls can be chained, as in
 * initAd().loadAd().
 */
public class BaiduInterstitialAdapter extends BaseAd<BaiduInterstitialAdapter> {

    public String tag = "";
    /**
     * Package prefix from which initAd builds the fully qualified SDK class name.
     */
    public String packagePath = "";
    /**
     * Passed to every reporter call alongside the ids read from adBean.
     */
    public String channelCode = "";
    /**
     * Serves as the Context when the SDK object is constructed and as the host for every show
     * call.
     */
    public Activity activity;
    public AdStateListener callback;
    public AdBean adBean;
    /**
     * Null until initAd succeeds; loadAd and notifyBidResult check it, while loadListener uses it
     * directly because that listener is only attached to an object that was built.
     */
    public ExpressInterstitialAd interstitialAd;

    /**
     * Only stores its arguments, so no SDK object exists until initAd is called; frameGroupVersion
     * is accepted but not stored.
     */
    public BaiduInterstitialAdapter(Activity activity, String tag, String frameGroupVersion, String packagePath, String channelCode, AdBean adBean, AdStateListener callback) {
        this.activity = activity;
        this.tag = tag;
        this.packagePath = packagePath;
        this.channelCode = channelCode;
        this.adBean = adBean;
        this.callback = callback;
    }

    @Override
    public Object onBidResult(boolean isSuccess, int winPrice, int lossPrice) {
        // Delegates to notifyBidResult and hands back the adapter as the Object result.
        notifyBidResult(isSuccess, winPrice, lossPrice);
        return this;
    }

    //广告监听
    public final ExpressInterstitialListener loadListener = new ExpressInterstitialListener() {
        // A failed load is reported with code 107, carrying the SDK's own code and message through
        // ErrorFormatter, then logged and stamped with event "6"; onNoAd below handles the no-fill
        // case the same way.
        @Override
        public void onAdFailed(int code, String message) {
            Logger.debug(tag, "onAdFailed");
            reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(), 107, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), code, message), true, adBean);
            Logger.error(tag, new AdError2(107, String.format("onAdFailed: on ad error, %d, %s", code, message)));
            adBean.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onNoAd(int code, String message) {
            Logger.debug(tag, "onAdFailed");
            reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(), 107, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), code, message), true, adBean);
            Logger.error(tag, new AdError2(107, String.format(" on ad error, %d, %s", code, message)));
            adBean.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onADLoaded() {
            Logger.debug(tag, "onADLoaded");
            // Loaded is not the same as shown: only event "22" is stamped here, and showing waits
            // for onAdCacheSuccess.
            adBean.recordEvent("22", System.currentTimeMillis());
        }

        @Override
        public void onAdCacheSuccess() {
            Logger.debug(tag, "onAdCacheSuccess");
            // Showing happens only here, gated by reporter.canShow for this slot; if it refuses,
            // the cached ad stays unshown and nothing is reported.
            if (reporter.canShow(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId())) {
                if (callback != null) {
                    // The callback hears onAdCompleted before show is called.
                    callback.onAdCompleted(adBean);
                }
                interstitialAd.show(activity);
                // Price reporting applies only when reporter also implements BidAware. The SDK
                // gives the eCPM level as a string, so "120" becomes 120; a non-numeric or null
                // level makes parseInt throw, which is caught and only logged, leaving the shown
                // ad unaffected.
                if (reporter instanceof BidAware) {
                    try {
                        reporter.reportPrice(Integer.parseInt(interstitialAd.getECPMLevel()), channelCode, adBean, BaiduInterstitialAdapter.this);
                    } catch (Exception e) {
                        Logger.debug(tag, "bd splash ad price is error");
                    }
                }
            }
        }

        @Override
        public void onAdCacheFailed() {
            Logger.debug(tag, "onAdCacheFailed");
        }

        @Override
        public void onAdClose() {
            // Closing only forwards to the callback; no event is recorded.
            Logger.debug(tag, "onAdClose");
            if (callback != null) {
                callback.onAdClosed(adBean);
            }
        }

        @Override
        public void onADExposed() {
            Logger.debug(tag, "onADExposed");
            // Exposure stamps event "2" before telling the callback the ad was shown.
            adBean.recordEvent("2", System.currentTimeMillis());
            if (callback != null) {
                callback.onAdShown(adBean);
            }
        }

        @Override
        public void onAdClick() {
            Logger.debug(tag, "onAdClick");
            if (callback != null) {
                callback.onAdClicked(adBean);
            }
        }

        @Override
        public void onADExposureFailed() {
            Logger.debug(tag, "onADExposureFailed");
        }

        @Override
        public void onLpClosed() {
            Logger.debug(tag, "onLpClosed");
        }
        @Override
        public void onVideoDownloadSuccess() {
            Logger.debug(tag, "onVideoDownloadSuccess");
        }

        @Override
        public void onVideoDownloadFailed() {
            Logger.debug(tag, "onVideoDownloadFailed");
        }
    };
    /**
     * 下载监听
     */
    public ExpressInterstitialAd.InterAdDownloadWindowListener downloadListener =
            new ExpressInterstitialAd.InterAdDownloadWindowListener() {

                // The download-window, permission and privacy callbacks only log; none of them
                // changes state or reaches the callback.
                @Override
                public void adDownloadWindowShow() {
                    Logger.debug(tag, "adDownloadWindowShow");
                }

                @Override
                public void adDownloadWindowClose() {
                    Logger.debug(tag, "adDownloadWindowClose");
                }

                @Override
                public void onADPermissionShow() {
                    Logger.debug(tag, "onADPermissionShow");
                }

                @Override
                public void onADPermissionClose() {
                    Logger.debug(tag, "onADPermissionClose");
                }

                @Override
                public void onADPrivacyClick() {
                    Logger.debug(tag, "onADPrivacyClick");
                }

                @Override
                public void onADPrivacyClose() {
                    Logger.debug(tag, "onADPrivacyClose");
                }
            };

    /**
     * Builds the ad object at most once, and later calls do nothing while interstitialAd is set.
     * The class name is packagePath plus ".ExpressInterstitialAd", so "a.b" gives
     * "a.b.ExpressInterstitialAd". It is constructed with the activity and the ad id from
     * adBean.getAdId().
     */
    public BaiduInterstitialAdapter initAd() {
        // Repeat calls do nothing once construction has succeeded; after a failure the field stays
        // null, so a later call tries again.
        if (interstitialAd == null) {
            try {
                // Looks up a constructor taking (Context, String) on the named class; a missing
                // class or constructor lands in the catches below.
                Constructor<?> constructor = findConstructor(String.format("%s.%s", packagePath, "ExpressInterstitialAd"), Context.class, String.class);
                // The activity is the Context and the ad id from adBean is the String argument;
                // the result is cast, so the loaded class must be an ExpressInterstitialAd.
                interstitialAd = (ExpressInterstitialAd) constructor.newInstance(activity, adBean.getAdId());
                // Listeners are attached before any load is requested, so every callback from
                // loadAd reaches loadListener and downloadListener.
                interstitialAd.setLoadListener(loadListener);
                interstitialAd.setDownloadListener(downloadListener);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // Each construction failure is reported with code 106, a message prefix naming the
                // cause and the flag false, unlike the load failures that pass true, and is
                // stamped with event "6"; interstitialAd stays null.
                reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(),
                        106, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106, "Channel interface error " + e.getMessage()), false, adBean);
                adBean.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(),
                        106, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106, "No channel package at present " + e.getMessage()), false, adBean);
                adBean.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
                e.printStackTrace();
                reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(),
                        106, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106, "unknown error " + e.getMessage()), false, adBean);
                adBean.recordEvent("6", System.currentTimeMillis());
            }
        }

        return this;
    }

    /**
     * 加载广告
     *
     */
    @SuppressLint("SuspiciousIndentation")
    public BaiduInterstitialAdapter loadAd() {
        // An empty or null ad id fails fast with 107 and event "6", before the SDK object is even
        // checked.
        if (TextUtils.isEmpty(adBean.getAdId())) {
            reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(),
                    107, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 107, "adId empty error"), true, adBean);
            Logger.error(tag, new AdError2(107, "adId empty error"));
            adBean.recordEvent("6", System.currentTimeMillis());
            return this;
        }

        if (interstitialAd != null) {
            if (callback != null) {
                // The callback hears onAdLoaded when the load is requested, before the SDK reports
                // any result.
                callback.onAdLoaded(adBean);
            }
            interstitialAd.load();
        } else {
            // Reached when initAd was never called or failed; this is reported as 105 with the
            // flag false and logged, but no event is stamped.
            reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(),
                    105, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 105, "ad api object null"), false, adBean);
            Logger.error(tag, new AdError2(105, "ad api object null"));
        }
        return this;
    }

    public BaiduInterstitialAdapter notifyBidResult(boolean isSuccess, int winPrice, int lossPrice) {
        // Without a built SDK object the bid result is ignored.
        if (interstitialAd != null) {
            if (isSuccess) {
                // On a win, lossPrice goes to the SDK as a decimal string only when positive, so a
                // 0 or negative price skips biddingSuccess but still shows the ad; winPrice is not
                // used here.
                if (lossPrice > 0) {
                    interstitialAd.biddingSuccess(String.valueOf(lossPrice));
                }
                // show is posted to the activity's UI thread rather than called directly, so it
                // runs there whichever thread calls this method.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.show(activity);
                    }
                });
            } else {
                // A loss sends the fixed reason "203" to the SDK and does not show the ad.
                interstitialAd.biddingFail("203");
            }
        }
        return this;
    }
}
