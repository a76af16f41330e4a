/*
 * Loads and shows a single reward video for the slot in adBean through a holder fetched from a
 * static factory, reporting outcomes to the inherited reporter and an AdShowCallback. Calls are
 * expected in order: initHolder creates the holder and marks it cached, then loadAd parses the
 * numeric ad id and asks the holder to load. When the holder delivers the ad in onAdGetSuccess,
 * the ad and its bean are stored, and if reporter.canShow allows it, the activity is opened at
 * once or else handed to reporter.reportPreload for a later onReady call. interactionListener
 * turns exposure, click, reward and close events from the opened activity into callback calls.
 */
package com.bravavik.android.ad2;

import android.app.Activity;
import android.text.TextUtils;

import com.fn.sdk.library.PreloadedAd;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.bravavik.android.FoxSDK;
import com.bravavik.android.adx.base.FoxADXADBean;
import com.bravavik.android.adx.base.FoxADXConstant;
import com.bravavik.android.adx.response.BidResponse;
import com.bravavik.android.adx.view.rewardvideo.FoxADXRewardVideoAd;
import com.bravavik.android.adx.view.rewardvideo.FoxADXRewardVideoHolder;
import com.bravavik.android.adx.view.rewardvideo.FoxADXRewardVideoHolderImpl;
import com.bravavik.android.view.bean.MessageData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import com.bravavik.android.log.Logger;
import com.bravavik.android.error.AdError2;

/**
 * Reward video adapter. It gets a holder by reflection, loads through it, and opens the video
 * activity either at once or later via onReady when adBean.isCanPreload() allows preloading.
 */
public class FoxRewardVideoAdapter extends BaseAd<FoxRewardVideoAdapter> implements AdShowable {

    public String tag = "";
    public String channelCode = "";
    /**
     * Set true once onAdGetSuccess delivers an ad and not cleared in this class; volatile makes
     * that write visible to other threads.
     */
    public volatile boolean adReady;
    public AdShowCallback callback;
    public AdBean adBean;
    /**
     * foxAdBean and rewardVideoAd are filled together in onAdGetSuccess; openRewardVideoActivity
     * opens only when both are non-null and otherwise only logs that it is waiting.
     */
    public FoxADXADBean foxAdBean;
    public FoxADXRewardVideoAd rewardVideoAd;
    /**
     * Created by initHolder; while it is null, loadAd reports 105 and openIfReady does nothing.
     */
    public FoxADXRewardVideoHolderImpl holder;
    /**
     * Refers to this adapter, so the anonymous load listener can hand the adapter itself to
     * reporter.reportPreload.
     */
    public FoxRewardVideoAdapter self;

    /**
     * Keeps only the tag, channel code, bean and callback; activity, frameGroupVersion and
     * packagePath are not stored, and the holder is built later by initHolder.
     */
    public FoxRewardVideoAdapter(Activity activity, String tag, String frameGroupVersion, String packagePath, String channelCode, AdBean adBean, AdShowCallback callback) {
        this.tag = tag;
        this.channelCode = channelCode;
        this.adBean = adBean;
        this.callback = callback;
        self = this;
        onLoadFailed();
    }

    /**
     * Opens the ad that was kept back when adBean.isCanPreload() was true. Until the holder exists and
     * onAdGetSuccess has run, it only logs and waits.
     */
    @Override
    public Object onReady() {
        openIfReady();
        return this;
    }

    public FoxADXRewardVideoAd.LoadVideoAdInteractionListener interactionListener = new FoxADXRewardVideoAd.LoadVideoAdInteractionListener() {
        // onAdMessage, onAdLoadSuccess, onAdJumpClick, onAdActivityClose and onAdTimeOut only log;
        // the remaining callbacks reach the callback or the reporter.
        @Override
        public void onAdMessage(MessageData messageData) {
            Logger.debug(tag, "onAdMessage");
        }



        @Override
        public void onAdCloseClick() {
            Logger.debug(tag, "onAdCloseClick");
            if (callback != null) {
                callback.onAdClosed(adBean);
            }
        }

        @Override
        public void onAdLoadSuccess() {
            Logger.debug(tag, "onAdLoadSuccess");
        }

        @Override
        public void onAdExposure() {
            // Exposure stamps event "2" before callback.onAdShow.
            adBean.recordEvent("2", System.currentTimeMillis());
            Logger.debug(tag, "onAdExposure");
            if (callback != null) {
                callback.onAdShow(adBean);
            }
        }

        @Override
        public void onAdClick() {
            Logger.debug(tag, "onAdClick");
            if (callback != null) {
                callback.onAdClick(adBean);
            }
        }

        @Override
        public void onAdJumpClick() {
            Logger.debug(tag, "onAdJumpClick");
        }

        @Override
        public void onAdReward(boolean isReward) {
            // Event "5" is stamped and callback.onAdReward is called whatever value isReward has.
            adBean.recordEvent("5", System.currentTimeMillis());
            Logger.debug(tag, "onReward");
            if (callback != null) {
                callback.onAdReward(adBean);
            }

        }

        @Override
        public void onAdActivityClose(String s) {
            Logger.debug(tag, "onAdActivityClose");
        }

        @Override
        public void onAdTimeOut() {
            Logger.debug(tag, "onAdTimeOut");
        }

        @Override
        public void onAdLoadFailed() {
            Logger.debug(tag, "onAdLoadFailed");
            // A load failure from the opened ad is reported with code 123 and a message formatted
            // from 110, then logged and stamped with event "6".
            reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(), 123, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 110, "ad load failed"), true, adBean);
            Logger.error(tag, new AdError2(107, String.format("onError: on ad error, %d, %s", 110, "ad load failed")));
            adBean.recordEvent("6", System.currentTimeMillis());
        }
    };

    public FoxRewardVideoAdapter initHolder() {

        // The first holder is kept; after a failure holder stays null, so a later call tries
        // again.
        if (holder == null) {
            try {
                // Event "1" is stamped on every attempt before the lookup, so it is recorded even
                // when the lookup fails.
                adBean.recordEvent("1", System.currentTimeMillis());
                // Finds getADXRewardVideoHolder on view.holder.FoxNativeAdHelper under the SDK
                // package name; a missing class or method lands in the catches below.
                Method method = findMethod(String.format("%s.%s", SdkInfo.getPackageName(), "view.holder.FoxNativeAdHelper"), "getADXRewardVideoHolder");
                // invoke(null) calls it as a static method with no arguments, and the result is
                // cast to the holder implementation.
                holder = (FoxADXRewardVideoHolderImpl) method.invoke(null);
                holder.setCached(true);
            } catch (ClassNotFoundException e) {
                onLoadFailed();
                // Each failure is reported with 106, a message prefix naming the cause and the
                // flag false, and stamped with event "6"; holder stays null, so a later loadAd
                // reports 105.
                reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(), 106, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106, "No channel package at present " + e.getMessage()), false, adBean);
                adBean.recordEvent("6", System.currentTimeMillis());
            } catch (NoSuchMethodException e) {
                onLoadFailed();
                reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(), 106, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106, "Channel interface error " + e.getMessage()), false, adBean);
                adBean.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException e) {
                onLoadFailed();
                reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(), 106, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106, "unknown error " + e.getMessage()), false, adBean);
                adBean.recordEvent("6", System.currentTimeMillis());
            }
        }

        return this;
    }

    public final void onLoadFailed() {

    }


    /**
     * 开始展示广告
     */
    public final void openRewardVideoActivity() {
        if (foxAdBean != null && rewardVideoAd != null) {
            // The listener and win price are set right before opening, so events from the opened
            // activity reach interactionListener; the win price is the ad's own eCPM in RMB under
            // the SDK name.
            rewardVideoAd.setLoadVideoAdInteractionListener(interactionListener);
            rewardVideoAd.setWinPrice(FoxSDK.getSDKName(), rewardVideoAd.getECPM(), FoxADXConstant.CURRENCY.RMB);
            rewardVideoAd.openActivity(foxAdBean);
        } else {
            Logger.debug(tag, "wait ad loading");
        }
    }

    /**
     * holder 已创建时尝试展示广告，广告未加载完成则继续等待
     *
     */
    public FoxRewardVideoAdapter openIfReady() {
        if (holder != null) {
            openRewardVideoActivity();
        }
        return this;
    }

    public FoxRewardVideoAdapter loadAd() {
        // An empty ad id ends the load with 107 and event "6" before the holder is checked.
        if (adBean == null || TextUtils.isEmpty(adBean.getAdId())) {
            onLoadFailed();
            reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(),
                    107, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 107, "adId empty error"), true, adBean);
            Logger.error(tag, new AdError2(107, "adId empty error"));
            adBean.recordEvent("6", System.currentTimeMillis());
            return this;
        }
        if (holder != null) {
            if (callback != null) {
                // callback.onAdStart fires before the ad id is parsed, so it is heard even when
                // the parse below fails.
                callback.onAdStart(adBean);
            }

            // The ad id must be numeric. One that Integer.parseInt cannot read, such as "abc",
            // fails with 107 and stamps "6" without starting a load.
            int adId;
            try {
                adId = Integer.parseInt(adBean.getAdId());
            } catch (NumberFormatException e) {
                reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(),
                        107, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 107, "adId error " + e.getMessage()), true, adBean);
                Logger.error(tag, new AdError2(107, "adId error " + e.getMessage()));
                adBean.recordEvent("6", System.currentTimeMillis());
                return this;
            }
            // Loads with the parsed id and an empty second argument; results come back through
            // this listener, whose cache callbacks only log.
            holder.loadAd(adId, "", new FoxADXRewardVideoHolder.LoadAdListener() {
                @Override
                public void onAdCacheFail(String s) {
                    Logger.debug(tag, "onAdCacheFail");
                }

                @Override
                public void onAdCacheSuccess(FoxADXADBean foxADXADBean) {
                    Logger.debug(tag, "onAdCacheSuccess");
                }

                @Override
                public void onError(int code, String message) {
                    // Holder errors are reported with 107 and carry the holder's own code and
                    // message, but no event is stamped here.
                    reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(),
                            107, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), code, message), true, adBean);
                    Logger.error(tag, new AdError2(107, String.format("onError: on ad error, %d, %s", code, message)));
                }

                @Override
                public void onAdCacheEnd(String s) {
                    Logger.debug(tag, "onAdCacheEnd");
                }

                @Override
                public void onAdGetSuccess(FoxADXRewardVideoAd ad) {
                    // Event "22" and adReady are set before the canShow check, so both are set
                    // even when showing is refused.
                    adBean.recordEvent("22", System.currentTimeMillis());
                    adReady = true;


                    // The ad and its bean are kept for openRewardVideoActivity, which onReady may
                    // call later.
                    rewardVideoAd = ad;
                    foxAdBean = ad.getFoxADXADBean();

                    // If reporter.canShow refuses, nothing further happens: no show, no report and
                    // no event "6".
                    if (reporter.canShow(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId())) {
                        if (rewardVideoAd != null) {
                            // With adBean.isCanPreload() true, the ad is only preloaded: reporter gets
                            // IS_READ with delay 0, and showing waits for onReady. Otherwise
                            // onAdReady is followed at once by opening the activity.
                            if (adBean.isCanPreload()) {
                                Logger.debug(tag, "onVideoDownloadSuccess-isCanPreload22222");
                                reporter.reportPreload(self, PreloadedAd.State.IS_READ, 0L, adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId());
                                if (callback != null) {
                                    callback.onAdReady(adBean);
                                }
                            } else {
                                Logger.debug(tag, "onVideoDownloadSuccess-isCanPreload");
                                if (callback != null) {
                                    callback.onAdReady(adBean);
                                }
                                openRewardVideoActivity();
                            }
                        } else {
                            // A null ad is reported as 107 with a message formatted from 110, and
                            // no activity is opened.
                            reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(),
                                    107, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 110, "onVideoReady: video ad no ready, try again"), true, adBean);
                        }

                        // Event "6" is stamped after either branch whenever canShow allowed
                        // showing.
                        adBean.recordEvent("6", System.currentTimeMillis());
                    }
                }

                @Override
                public void servingSuccessResponse(BidResponse bidResponse) {
                    Logger.debug(tag, "servingSuccessResponse");
                }

                @Override
                public void onAdCacheCancel(String s) {}
            });
        } else {
            onLoadFailed();
            // Reached when initHolder was never called or failed; this is reported as 105 with the
            // flag false and logged, with no event stamped.
            reporter.reportError(adBean.getPosId(), channelCode, adBean.getAppId(), adBean.getAdId(),
                    105, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 105, "ad api object null"), false, adBean);
            Logger.error(tag, new AdError2(105, "ad api object null"));
        }
        return this;
    }


}
