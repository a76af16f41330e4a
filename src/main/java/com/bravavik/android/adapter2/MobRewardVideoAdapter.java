/*
 * Adapter that serves only reward video, through the RewardVideoAd SDK class. initialize checks
 * the class lookup, keeps the SdkConfig and creates a Handler. loadRewardVideoAd builds the SDK ad
 * from the config's app id and key, the slot id and a MobRewardVideoListener that relays events to
 * the caller. Every other load posts onError with code -60000 through the handler, and the
 * fragment getters return null. initialize must succeed before any load, because adConfig and
 * handler are set only there.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.model.AdConfig2.AdSlot;
import com.bravavik.android.util.StringUtil;
import com.mob68.ad.RewardVideoAd;

public class MobRewardVideoAdapter implements AdAdapter{
    public AdConfig2.SdkConfig adConfig;
    public Handler handler;

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void initialize(Context appContext, AdConfig2.SdkConfig adConfig, LoadOptions options, InitCallback callback) {
        try {
            // A ClassNotFoundException from the lookup sends onError and returns early. adConfig
            // and handler then stay unset, so later loads cannot run.
            Class.forName(RewardVideoAd.class.getName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            callback.onError("");
            return;
        }
        this.adConfig = adConfig;
        // new Handler() binds to the looper of the thread calling initialize, so that thread must
        // have one. Posted errors run on that thread.
        handler = new Handler();
        callback.onSuccess();
    }
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void loadSplashAd(Activity activity, AdSlot adSlot, boolean disableRouter, ViewGroup adContainer, View skipView, int timeout, final SplashListener listener) {
        // Posting rather than calling directly makes the error reach the listener only after
        // loadSplashAd has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdSlot adSlot, boolean disableRouter, boolean[] cancelWhenLossed, String category, String userId, RewardVideoListener2 listener) {
        // holder so the listener can reach the ad once it has been created
        final RewardVideoAd[] videoAd = new RewardVideoAd[1];
        // The listener receives the same one-element array, so it can reach the ad created here,
        // and it uses cancelWhenLossed to drop lost results. disableRouter, category and userId
        // are not used.
        videoAd[0] = new RewardVideoAd(activity, adConfig.getAppId(), adSlot.getSlotId(), adConfig.getAppKey(), new MobRewardVideoListener(this,cancelWhenLossed,listener,adSlot,videoAd));
    }

    @Override
    public void loadBannerAd(Activity activity, AdSlot adSlot, ViewGroup adContainer, float expectedWidth, float expectedHeight, final BannerListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AdSlot adSlot, float expectedWidth, int expectedCount, final NativeExpressListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Native express and draw video errors take a slot id or key first, which is
                // passed here as null.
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
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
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
