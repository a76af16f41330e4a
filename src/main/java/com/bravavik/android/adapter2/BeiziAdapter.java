/*
 * Implements AdAdapter over the Beizi fusion SDK, where only splash ads are actually requested.
 * initialize creates the Handler, initialises BeiZis with the configured app id and reports
 * success straight away. Every other load method posts an error with code -60000 onto that
 * handler, and the fragment getters return null. The handler exists only after initialize, so
 * those methods must be called after it.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beizi.fusion.BeiZis;
import com.beizi.fusion.SplashAd;
import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.util.StringUtil;

public class BeiziAdapter implements AdAdapter {
    /**
     * Bound to the looper of the thread that called initialize. Posting through it delivers each
     * error after the load call has returned.
     */
    public Handler handler;

    @Override
    public void initialize(Context context, AdConfig2.SdkConfig config, LoadOptions loadOptions, InitCallback callback) {
        handler = new Handler();
        BeiZis.init(context, config.getAppId());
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
    public void loadSplashAd(Activity activity, AdConfig2.AdSlot slot, boolean compliance, ViewGroup container, View view, int time, SplashListener listener) {
        // The one-element holder lets BeiziSplashListener show the ad: the SplashAd constructor
        // needs the listener, and the listener's onAdLoaded calls ads[0].show(container). The slot
        // is filled before loadAd runs.
        SplashAd[] splashAds = new SplashAd[1];
        // view and time go to the Beizi SplashAd constructor unchanged, while container stays with
        // the listener for showing.
        splashAds[0] = new SplashAd(activity, view, slot.getSlotId(), new BeiziSplashListener(this, listener, slot, splashAds, container), time);
        splashAds[0].loadAd();
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdConfig2.AdSlot slot, boolean disableRouter, boolean[] cancelWhenLossed, String category, String userId, RewardVideoListener2 listener) {
        // Reward video is not requested from Beizi. -60000 is posted rather than called inline, so
        // the caller sees the error on a later looper turn.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdConfig2.AdSlot slot, int count, DrawVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -60000, StringUtil.decode(""));
            }
        });
    }

    /**
     * No fragment formats are offered; each fragment getter returns null.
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
        // Banner, native express, both interstitial forms and draw video entry all fail the same
        // way, posting -60000 through the handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AdConfig2.AdSlot slot, float width, int count, NativeExpressListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(null, -60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadInterstitialAdWithSize(Activity activity, AdConfig2.AdSlot slot, float width, InterstitialListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdConfig2.AdSlot slot, InterstitialListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AdConfig2.AdSlot slot, DrawVideoEntryListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(-60000, StringUtil.decode(""));
            }
        });
    }
}
