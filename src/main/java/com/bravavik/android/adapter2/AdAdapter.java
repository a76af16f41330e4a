/*
 * Declares the contract each ad network adapter fulfils, with the callback interfaces and the
 * LoadOptions holder it uses. A caller first calls initialize with the SDK config and gets the
 * result through InitCallback, then loads splash, reward video, banner, native express,
 * interstitial or draw video ads for an AdSlot. Each result and lifecycle event comes back through
 * the matching nested listener. Splash and reward loads hand back a BiddableAd so the caller can
 * read a price and send win or loss notifications before showing it.
 */
package com.bravavik.android.adapter2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.model.AdConfig2.AdSlot;
import com.mob.adsdk.AdSdk;

import java.util.List;

public interface AdAdapter {
    void initialize(Context appContext, AdConfig2.SdkConfig adConfig, LoadOptions options, InitCallback callback);
    /**
     * Splash results come back through SplashListener. YmAdapter uses only the slot id and
     * adContainer, and shows the ad in that container as soon as it loads; disableRouter, skipView
     * and timeout are not passed on.
     */
    void loadSplashAd(Activity activity, AdSlot adSlot, boolean disableRouter, ViewGroup adContainer,
                      final View skipView, int timeout, final SplashListener listener);
    /**
     * cancelWhenLossed is a one-element array shared by reference, so the caller can set element 0
     * to true after this call returns. The listeners read it when the load completes and then drop
     * the result with no callback at all. For example, if the caller sets it after another source
     * wins, a later success fires neither onAdLoad nor onVideoCached.
     */
    void loadRewardVideoAd(Activity activity, AdSlot adSlot, final boolean disableRouter, final boolean[] cancelWhenLossed, final String category, final String userId,
                           final RewardVideoListener2 listener);
    void loadBannerAd(Activity activity, AdSlot adSlot, final ViewGroup adContainer, float expectedWidth, float expectedHeight,
                      final BannerListener listener);
    void loadNativeExpressAd(Activity activity, AdSlot adSlot, float expectedWidth, int expectedCount, final NativeExpressListener listener);
    void loadInterstitialAdWithSize(Activity activity, AdSlot adSlot, float size, final InterstitialListener listener);
    void loadInterstitialAd(Activity activity, AdSlot adSlot, final InterstitialListener listener);
    void loadDrawVideoAd(Activity activity, AdSlot adSlot, int count, final  DrawVideoAdListener listener);
    void loadDrawVideoEntry(Activity activity, AdSlot adSlot, final DrawVideoEntryListener listener);
    Fragment getFragment(AdSlot adSlot, final FragmentErrorListener listener);
    Fragment getNativeFragment(AdSlot adSlot, final LoadErrorListener listener);
    Fragment getFeedFragment(Activity activity, AdSlot adSlot, final VideoListener videoListener);
    /**
     * Callbacks for one reward video load. YmRewardLoadListener calls onAdLoad and then
     * onVideoCached on success. Several SDK events map onto onAdShow and onAdClose, so a caller
     * may see them more than once per ad, and onReward receives a null extra in both adapters.
     */
    interface RewardVideoListener2{
        void onVideoCached();
        void onAdLoad(RewardAd ad);
        void onError(int errCode, String msg);
        void onAdShow();
        void onAdClick();
        void onVideoComplete();
        void onAdClose();
        void onReward(String extra);
    }
    /**
     * The loaded reward ad handed to onAdLoad. show plays it in the given activity once the caller
     * has settled any bidding through BiddableAd.
     */
    interface RewardAd extends BiddableAd {
        void show(Activity ctx);
    }
    interface SplashListener {
        void onAdLoad(SplashAd2 ad);
        void onError(int errCode, String msg);
        void onAdShow();
        void onAdDismiss();
        void onAdClick();
    }
    /**
     * Pricing hooks for choosing between sources. In every wrapper here, getPrice returns the
     * configured AdSlot price, getECPM returns -1, and both notifications do nothing.
     */
    interface BiddableAd {
        int getPrice();
        int getECPM();
        void sendLossNotification(int price, int reason, String adnId);
        void sendWinNotification(int price);
    }
    /**
     * showInContainer is where a caller places the splash. YmSplashAdWrapper leaves it empty
     * because that ad shows itself as soon as it loads.
     */
    interface SplashAd2 extends BiddableAd {
        void showInContainer(final Activity ctx, final ViewGroup container);
    }
    interface InitCallback {
        void onSuccess();
        void onError(String msg);
    }
    /**
     * Mutable options passed to initialize. The fields are public, and the setters and getters
     * only read and write them. Neither adapter here reads the object.
     */
    class LoadOptions {
        public String tag;
        public boolean enabled;
        public boolean mute;
        public boolean landscape;
        public void setLandscape(boolean landscape) {
            this.landscape = landscape;
        }
        public boolean isLandscape() {
            return landscape;
        }
        public void setEnabled(boolean enable) {
            this.enabled = enable;
        }
        public boolean isEnabled() {
            return enabled;
        }
        public void setMute(boolean mute){
            this.mute = mute;
        }
        public boolean isMute(){
            return mute;
        }
        public void setTag(String tag){
            this.tag = tag;
        }
        public String getTag() {
            return tag;
        }
    }
    interface DrawVideoEntryListener {
        void onAdLoad(AdSdk.DrawVideoEntry drawVideoEntry);
        void onError(int errCode, String msg);
        void onAdCount(int adCount);
    }
    /**
     * Per-ad events are keyed by clientKey, so one listener can follow several ads from the same
     * onAdLoad list. onError also takes a key, which the adapters here pass as null.
     */
    interface DrawVideoAdListener {
        void onAdLoad(List<AdSdk.DrawVideoAd> drawVideoAds);

        void onError(String key, int errCode, String msg);

        void onAdShow(String clientKey);

        void onAdClick(String clientKey);

        void onVideoStart(String clientKey);

        /**
         * 播放完成
         *
         * @param clientKey key
         */
        void onVideoComplete(String clientKey);

        /**
         * 视频暂停
         *
         * @param clientKey key
         */
        void onVideoPause(String clientKey);

        /**
         * 视频恢复播放
         *
         * @param clientKey key
         */
        void onVideoResume(String clientKey);
    }

    interface InterstitialListener {
        void onAdLoad();
        void onError(int errCode, String msg);
        void onAdShow();
        void onAdClose();
        void onAdClick();
    }

    interface LoadErrorListener {
        void onError(int errCode, String msg);
    }

    /**
     * Events for a feed fragment, each identified by an item id and its position. onError reports
     * a failure of the whole feed, while onVideoError carries a per-item code.
     */
    interface VideoListener {
        void onVideoLoad();

        void onError(String msg);

        void onVideoShow(String id, int position);

        void onVideoStart(String id, int position);

        void onVideoPause(String id, int position);

        void onVideoResume(String id, int position);

        void onVideoComplete(String id, int position);

        void onVideoError(String id, int position, int code);
    }

    interface FragmentErrorListener {
        void onError(int errCode, String msg);
    }

    /**
     * Errors and events carry a slot id, and the adapters here pass null for it on error. onAdLoad
     * delivers a list, so one request can return several ads.
     */
    interface NativeExpressListener {
        void onAdLoad(List<AdSdk.NativeExpressAd> ads);
        void onError(String slotId, int errCode, String msg);
        void onAdShow(String slotId);
        void onAdClose(String slotId);
        void onAdClick(String slotId);
    }
    interface BannerListener {
        void onAdLoad(AdSdk.BannerAd ad);
        void onError(int errCode, String msg);
        void onAdShow();
        void onAdClose();
        void onAdClick();
    }
    /**
     * Both adapters here return false from each of these whether or not initialize succeeded.
     */
    boolean isSupported();
    boolean isReady();
}
