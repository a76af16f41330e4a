/*
 * Connects the app's AdAdapter contract to the Baidu mobile ads SDK. initialize sets up the SDK
 * with the configured app id, turns on its permission switches and creates the Handler that later
 * error-only methods post through. Splash, reward video, banner, native feed and sized
 * interstitial requests each build a Baidu ad object for the slot id. Each also attaches a
 * listener class from this package that turns Baidu callbacks into calls on the app's listener.
 * Draw video, plain interstitial and draw video entry requests end by posting an error on the
 * handler, and the fragment getters return null.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.util.StringUtil;

public class BaiduAdapter implements AdAdapter {
    /**
     * Bound to the looper of the thread that called initialize. The error-only load methods post
     * onto it, so their callback arrives after the load call has returned rather than inside it.
     */
    public Handler handler;

    @Override
    public void initialize(Context context, AdConfig2.SdkConfig config, LoadOptions loadOptions, InitCallback callback) {
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppsid(config.getAppId())
                .setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(0).build())
                .build(context);
        // init is called on the config built from the Builder, and only after it returns are the
        // permission switches set and success reported.
        bdAdConfig.init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        // Created only here, so any method that posts to handler must be called after initialize.
        handler = new Handler();
        // Success is reported synchronously, straight after the SDK calls above return.
        callback.onSuccess();
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void loadSplashAd(Activity activity, AdConfig2.AdSlot slot, boolean compliance, ViewGroup container, View skipView, int timeout, SplashListener listener) {
        String slotId = slot.getSlotId();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The timeout goes to the SDK as a string extra, for example 3000 becomes "3000".
        builder.addExtra("timeout", String.valueOf(timeout));
        builder.addExtra("displayDownloadInfo", "true");
        builder.addExtra("use_dialog_frame", "true");
        // The one-element holder exists before the SplashAd so it can go to the listener, which
        // the SplashAd constructor needs. The ad is stored in it immediately afterwards.
        SplashAd[] splashAds = new SplashAd[1];
        BaiduSplashListener baiduSplashListener = new BaiduSplashListener(this, listener, slot, splashAds);
        SplashAd ad = new SplashAd(activity, slotId, builder.build(), baiduSplashListener);
        splashAds[0] = ad;
        // Loading and showing happen in one call, with the ad placed straight into container.
        ad.loadAndShow(container);
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdConfig2.AdSlot slot, boolean disableRouter, boolean[] cancelWhenLossed, String category, String userId, RewardVideoListener2 listener) {
        // The listener needs the holder at construction, and BaiduRewardResponse.show later reads
        // ads[0] through that listener. The slot is filled before load starts any callbacks.
        RewardVideoAd[] ads = new RewardVideoAd[1];
        ads[0] = new RewardVideoAd(activity, slot.getSlotId(), new BaiduRewardListener(this, listener, cancelWhenLossed, slot, ads));
        ads[0].load();
    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdConfig2.AdSlot slot, int adCount, DrawVideoAdListener listener) {
        // Draw video is not requested from Baidu. Code -40004 is posted to the handler, so the
        // listener is invoked on a later turn of its looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -40004, StringUtil.decode(""));
            }
        });
    }

    /**
     * Fragment-based formats return null for this network.
     */
    @Override
    public Fragment getFragment(AdConfig2.AdSlot slot, FragmentErrorListener listener) {
        return null;
    }

    @Override
    public Fragment getFeedFragment(Activity activity, AdConfig2.AdSlot slot, VideoListener videoListener) {
        return null;
    }

    @Override
    public Fragment getNativeFragment(AdConfig2.AdSlot slot, LoadErrorListener listener) {
        return null;
    }

    @Override
    public void loadBannerAd(Activity activity, AdConfig2.AdSlot slot, ViewGroup midView, float width, float height, BannerListener listener) {
        // The AdView is attached without a separate load call. removeAllViews first clears
        // midView, so afterwards it holds only this banner. BaiduBannerListener keeps activity,
        // midView and adView so BaiduBannerAd.destroy can undo this.
        AdView adView = new AdView(activity, slot.getSlotId());
        adView.setListener(new BaiduBannerListener(this, listener, activity, midView, adView));
        midView.removeAllViews();
        midView.addView(adView);
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AdConfig2.AdSlot slot, float width, int adCount, NativeExpressListener listener) {
        String positionId = slot.getSlotId();
        // adCount is not sent to the SDK. BaiduFeedListener uses it to cap how many returned
        // responses are forwarded.
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(activity, positionId);
        baiduNativeManager.loadFeedAd(new RequestParameters.Builder().build(), new BaiduFeedListener(this, listener, adCount, activity));
    }

    @Override
    public void loadInterstitialAdWithSize(Activity activity, AdConfig2.AdSlot slot, float width, InterstitialListener listener) {
        ExpressInterstitialAd ad = new ExpressInterstitialAd(activity, slot.getSlotId());
        // Loading and showing are chained: onADLoaded reports onAdLoad and then shows the ad in
        // the same activity at once.
        ad.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onADLoaded() {
                listener.onAdLoad();
                ad.show(activity);
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onADExposed() {
                listener.onAdShow();
            }

            @Override
            public void onADExposureFailed() {
                // Exposure failure carries no SDK code, so the fixed code -40006 is reported.
                listener.onError(-40006, "");
            }

            @Override
            public void onAdFailed(int code, String message) {
                listener.onError(code, message);
            }

            // Cache, video download and landing-page callbacks are ignored. Only load, show,
            // click, close and failure events reach the caller.
            @Override
            public void onAdCacheSuccess() {

            }

            @Override
            public void onAdCacheFailed() {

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
        });
        // load runs after setLoadListener, so the listener is in place when the request begins.
        ad.load();
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdConfig2.AdSlot slot, InterstitialListener listener) {
        // Plain interstitials fail through the handler with -40004, the same way as draw video.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-40004, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AdConfig2.AdSlot slot, DrawVideoEntryListener listener) {
        // Draw video entry also fails through the handler with -40004.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-40004, StringUtil.decode(""));
            }
        });
    }
}
