/*
 * Connects the Oneway SDK to the AdAdapter contract. initialize creates a main-thread Handler,
 * configures the SDK with the config's app id and reports success at once. Splash and
 * rewarded-video loads create the SDK ad inside a one-element array and pass that array to a
 * listener class, so the listener and the wrappers it produces can reach the ad after construction
 * returns. The banner, native, interstitial and draw-video loaders post an error with code -90100,
 * and the fragment getters return null. initialize must run before those error-posting loaders,
 * because they post through the handler it creates.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.model.AdConfig2.AdSlot;
import com.bravavik.android.util.StringUtil;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.Ad.OnewaySdk;

public class OnewayAdapter implements AdAdapter {

    /**
     * Bound to the main looper, so every error posted through it reaches listeners on the main
     * thread; it stays null until initialize runs.
     */
    private Handler mainHandler;

    @Override
    public void initialize(Context context, AdConfig2.SdkConfig adConfig, LoadOptions loadOptions, InitCallback functionCallback) {

        mainHandler = new Handler(Looper.getMainLooper());
        OnewaySdk.configure(context, adConfig.getAppId());
        // Success is reported as soon as configure returns, without waiting for any signal from
        // the SDK.
        functionCallback.onSuccess();
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void loadSplashAd(Activity activity, AdSlot adSlot, boolean isFixedPrice, ViewGroup viewContainer, View skipContainer, int timeoutMs, SplashListener splashListener) {
        // The listener is built before the ad and captures this array, so its callbacks and the
        // wrapper it creates read the ad through element 0 once the assignment on the next line
        // finishes.
        final OWSplashAd[] splashAd = {null};
        splashAd[0] = new OWSplashAd(activity, adSlot.getSlotId(), new OnewaySplashListener(this, splashListener, adSlot, splashAd), timeoutMs);
        splashAd[0].loadSplashAd();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdSlot adSlot, boolean isFixedPrice, boolean[] loadedMark, String category, String userId, RewardVideoListener2 videoListener) {

        // Same array pattern as the splash path; loadedMark goes to the listener, which drops a
        // ready callback when loadedMark[0] is already true.
        final OWRewardedAd[] rewardedAd = {null};
        rewardedAd[0] = new OWRewardedAd(activity, adSlot.getSlotId(), new OnewayRewardedListener(this, loadedMark, videoListener, adSlot, rewardedAd));
        rewardedAd[0].loadAd();
    }

    @Override
    public void loadBannerAd(Activity activity, AdSlot adSlot, ViewGroup adContainer, float width, float height, BannerListener bannerListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posting instead of calling directly means the error arrives after loadBannerAd
                // has returned; the native, interstitial and draw-video loaders below use the same
                // pattern and the same code -90100.
                bannerListener.onError(-90100, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AdSlot adSlot, float expectExpressWidth, int adCountForSamePlacementCode, NativeExpressListener adListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onError(null, -90100, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadInterstitialAdWithSize(Activity activity, AdSlot adSlot, float expectSize, InterstitialListener interstitialListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                interstitialListener.onError(-90100, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdSlot adSlot, InterstitialListener interstitialListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                interstitialListener.onError(-90100, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdSlot adSlot, int adCountForSamePlacementCode, DrawVideoAdListener drawVideoAdListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                drawVideoAdListener.onError(null, -90100, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AdSlot adSlot, DrawVideoEntryListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-90100, StringUtil.decode(""));
            }
        });
    }

    @Override
    public Fragment getFragment(AdSlot adSlot, FragmentErrorListener fragmentErrorListener) {
        return null;
    }

    @Override
    public Fragment getNativeFragment(AdSlot adSlot, LoadErrorListener errorListener) {
        return null;
    }

    @Override
    public Fragment getFeedFragment(Activity activity, AdSlot adSlot, VideoListener videoListener) {
        return null;
    }
}
