/*
 * Fulfils the adapter contract with no platform SDK behind it. Initialize reports success at once,
 * and each load method posts its error to the main looper rather than calling the listener inline.
 * The fragment getters return null, and isSupported and isReady report false. CsjAdapter adds
 * nothing to this class, so it behaves exactly the same way.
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

/**
 * The adapter of a platform whose SDK is not in this build: init succeeds and every load answers
 * the unsupported-kind error (-60000), as the other adapters do for a kind they lack.
 */
public class NoSdkAdapter implements AdAdapter {

    /**
     * Shared error code and message for every load method in this class.
     */
    public static final int ERROR_UNSUPPORTED = -60000;
    public static final String MESSAGE = "not supported";

    /**
     * Bound to the main looper, so error callbacks arrive on the UI thread and only after the load
     * call has returned, even when the load was made on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initialize(Context appContext, AdConfig2.SdkConfig adConfig, LoadOptions options, InitCallback callback) {
        // Init never fails, so callers go on to the load methods, which then fail one by one.
        callback.onSuccess();
    }

    @Override
    public void loadSplashAd(Activity activity, AdConfig2.AdSlot adSlot, boolean disableRouter, ViewGroup adContainer, View skipView, int timeout, final SplashListener listener) {
        // Posting rather than calling directly means the listener never hears the error before
        // loadSplashAd returns.
        handler.post(() -> listener.onError(ERROR_UNSUPPORTED, MESSAGE));
    }

    @Override
    public void loadRewardVideoAd(Activity activity, AdConfig2.AdSlot adSlot, boolean disableRouter, boolean[] cancelWhenLossed, String category, String userId, final RewardVideoListener2 listener) {
        handler.post(() -> listener.onError(ERROR_UNSUPPORTED, MESSAGE));
    }

    @Override
    public void loadBannerAd(Activity activity, AdConfig2.AdSlot adSlot, ViewGroup adContainer, float expectedWidth, float expectedHeight, final BannerListener listener) {
        handler.post(() -> listener.onError(ERROR_UNSUPPORTED, MESSAGE));
    }

    @Override
    public void loadNativeExpressAd(Activity activity, AdConfig2.AdSlot adSlot, float expectedWidth, int expectedCount, final NativeExpressListener listener) {
        // This listener type takes an extra first argument, passed as null because no ad object
        // exists here; the same holds for the draw video listener below.
        handler.post(() -> listener.onError(null, ERROR_UNSUPPORTED, MESSAGE));
    }

    @Override
    public void loadInterstitialAdWithSize(Activity activity, AdConfig2.AdSlot adSlot, float size, final InterstitialListener listener) {
        handler.post(() -> listener.onError(ERROR_UNSUPPORTED, MESSAGE));
    }

    @Override
    public void loadInterstitialAd(Activity activity, AdConfig2.AdSlot adSlot, final InterstitialListener listener) {
        handler.post(() -> listener.onError(ERROR_UNSUPPORTED, MESSAGE));
    }

    @Override
    public void loadDrawVideoAd(Activity activity, AdConfig2.AdSlot adSlot, int count, final DrawVideoAdListener listener) {
        handler.post(() -> listener.onError(null, ERROR_UNSUPPORTED, MESSAGE));
    }

    @Override
    public void loadDrawVideoEntry(Activity activity, AdConfig2.AdSlot adSlot, final DrawVideoEntryListener listener) {
        handler.post(() -> listener.onError(ERROR_UNSUPPORTED, MESSAGE));
    }

    @Override
    public Fragment getFragment(AdConfig2.AdSlot adSlot, FragmentErrorListener listener) {
        // Without the SDK no fragment can be built, so callers get null and the error listener is
        // never called.
        return null;
    }

    @Override
    public Fragment getNativeFragment(AdConfig2.AdSlot adSlot, LoadErrorListener listener) {
        return null;
    }

    @Override
    public Fragment getFeedFragment(Activity activity, AdConfig2.AdSlot adSlot, VideoListener videoListener) {
        return null;
    }

    @Override
    public boolean isSupported() {
        // False from both checks tells callers this platform can neither serve nor show an ad.
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
