/*
 * Adapter that serves splash, reward video and interstitial ads through YmConfig's load manager.
 * Each request builds a YmScene from the slot id and passes a per-request listener that relays
 * results to the caller. initialize sets up YmConfig with the app id and white/black title bar
 * colors, and creates the Handler only when FlagChecker passes; otherwise it reports onError.
 * Banner, native express, sized interstitial and draw video loads post onError with code -60000
 * through that handler, and the fragment getters return null.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.iBookStar.YmScene;
import com.iBookStar.views.YmConfig;
import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.model.AdConfig2.AdSlot;
import com.bravavik.android.util.FlagChecker;
import com.bravavik.android.util.StringUtil;

public class YmAdapter implements AdAdapter {
    public Handler handler;
    @Override
    public boolean isReady() {
        return false;
    }
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void initialize(Context appContext, AdConfig2.SdkConfig adConfig, LoadOptions options, InitCallback callback) {
        // When the check fails, handler stays null, so the posting loads below must not be called
        // after a failed initialize.
        if(FlagChecker.check(StringUtil.decode(""))) {
            YmConfig.initNovel(appContext, adConfig.getAppId());
            YmConfig.setTitleBarColors(Color.WHITE, Color.BLACK);
            // The Handler binds to the looper of the calling thread, and posted errors are
            // delivered on that thread.
            handler = new Handler();
            callback.onSuccess();
            return;
        }
        callback.onError("");
    }

    @Override
    public void loadSplashAd(Activity activity, AdSlot adSlot, boolean disableRouter, ViewGroup adContainer, View skipView, int timeout, final SplashListener listener) {
        // The splash listener receives adContainer because it shows the ad itself as soon as it
        // loads.
        YmScene ymScene = new YmScene.Builder().setPosId(adSlot.getSlotId()).build();
        YmConfig.getLoadManager().loadSplashAd(activity ,ymScene ,new YmSplashLoadListener(this,listener,adSlot,adContainer));
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdSlot adSlot, boolean disableRouter, boolean[] cancelWhenLossed, String category, String userId, final RewardVideoListener2 listener2) {
        String posId = adSlot.getSlotId();
        YmScene ymScene = new YmScene.Builder().setPosId(posId).build();
        // cancelWhenLossed and activity go to the load listener, which checks both when the ad
        // arrives. disableRouter, category and userId are not forwarded.
        YmConfig.getLoadManager().loadRewardAd(ymScene,new YmRewardLoadListener(this,listener2,cancelWhenLossed,activity,adSlot));
    }

    @Override
    public void loadBannerAd(Activity activity, AdSlot adSlot, ViewGroup adContainer, float expectedWidth, float expectedHeight, final BannerListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Posting makes the error reach the listener only after loadBannerAd has returned.
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AdSlot adSlot, float expectedWidth, int expectedCount, final NativeExpressListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadInterstitialAdWithSize(Activity activity, AdSlot adSlot, float size, final InterstitialListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdSlot adSlot, final InterstitialListener listener) {
        // The interstitial listener receives the activity because it shows the ad right after
        // sending onAdLoad, so the caller has no separate show step.
        YmScene ymScene = new YmScene.Builder().setPosId(adSlot.getSlotId()).build();
        YmConfig.getLoadManager().loadInterstitialAd(activity ,ymScene,new YmInterstitialLoadListener(this,listener,activity));
    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdSlot adSlot, int adCount, final DrawVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AdSlot adSlot, final DrawVideoEntryListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public Fragment getFragment(AdSlot adSlot, FragmentErrorListener listener) {
        // All three fragment getters return null, so callers must handle a missing fragment.
        return null;
    }

    @Override
    public Fragment getNativeFragment(AdSlot adSlot, LoadErrorListener listener) {
        return null;
    }

    @Override
    public Fragment getFeedFragment(Activity activity, AdSlot adSlot, VideoListener videoListener)
    { return null; }
}
