/*
 * A single process-wide instance holds the application context, the AdConfig, the working flag and
 * the two platform collections that init fills and every load reads. init must run first: until
 * its config callback arrives with a config, working stays false and each load reports
 * ERROR_NOT_WORKING at once. The five load methods share one pattern: selectSlot picks the slot,
 * the slot's source id finds the adapter, and an anonymous bridge turns the adapter's events into
 * calls on the app listener. On any error the bridge calls onSlotError first and then tells the
 * app under the unit id.
 */
package com.mob.adsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravavik.android.adapter2.AdAdapter;
import com.bravavik.android.common.AppContext2;
import com.bravavik.android.config.AdFactory;
import com.bravavik.android.config.ConfigManager;
import com.bravavik.android.config.UrlConfig;
import com.bravavik.android.log.Logger;
import com.bravavik.android.model.AdConfig2;
import com.mob.adsdk.activity.WebActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sdk.ad.AdEntity;

/**
 * The ad SDK: init loads the server config and starts the adapter of each platform it names;
 * each load picks a slot of the unit among the platforms that are ready (ConfigManager) and hands
 * it to that platform's adapter, whose events reach the app's listener under the unit id.
 */
public class AdSdk {

    /** The SDK is not initialised or its config did not load. */
    public static final int ERROR_NOT_WORKING = 10001;
    /** No ready platform has a slot for the unit now. */
    public static final int ERROR_NO_SLOT = 10002;

    /**
     * Created eagerly when the class loads, so getInstance never returns null, and every caller
     * shares the same config and adapters.
     */
    private static final AdSdk instance = new AdSdk();

    private Context context;
    private AdConfig config;
    private boolean working;
    /** The adapter of each platform in the config, by platform name. */
    private final Map<String, AdAdapter> adapters = new HashMap<>();
    /** The platforms whose adapter finished its init. */
    private final Set<String> readyPlatforms = new HashSet<>();

    public static AdSdk getInstance() {
        return instance;
    }

    public static String getVersionName() {
        return "1.0.0";
    }

    public static int getVersionCode() {
        return 1;
    }

    public interface InitListener {
        void onSuccess();

        void onError(String msg);
    }

    public interface BannerAd {
        void setRefreshInterval(int seconds);

        void destroy();
    }

    public interface NativeExpressAd {
        String getId();

        void render(ViewGroup container);

        void destroy();
    }

    public interface DrawVideoAd {
        String getId();

        void render(ViewGroup container);

        void destroy();
    }

    public interface DrawVideoEntry {
    }

    public interface SplashAdListener {
        void onAdLoad(String unitId);

        void onAdShow(String unitId);

        void onAdClick(String unitId);

        void onAdDismiss(String unitId);

        void onError(String unitId, int code, String msg);
    }

    public interface BannerAdListener {
        void onAdLoad(String unitId, BannerAd ad);

        void onAdShow(String unitId);

        void onAdClick(String unitId);

        void onAdClose(String unitId);

        void onError(String unitId, int code, String msg);
    }

    public interface NativeExpressAdListener {
        void onAdLoad(List<NativeExpressAd> ads);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);

        void onError(String id, int code, String msg);
    }

    public interface InterstitialAdListener {
        void onAdLoad(String unitId);

        void onAdShow(String unitId);

        void onAdClick(String unitId);

        void onAdClose(String unitId);

        void onError(String unitId, int code, String msg);
    }

    public interface RewardVideoAdListener {
        void onAdLoad(String unitId);

        void onVideoCached(String unitId);

        void onAdShow(String unitId);

        void onAdClick(String unitId);

        void onVideoComplete(String unitId);

        void onReward(String unitId);

        void onAdClose(String unitId);

        void onError(String unitId, int code, String msg);
    }

    public interface WebListener {
        void onError(String unitId, int code, String msg);
    }

    public interface FloatViewListener {
        void onShow();

        void onClick();

        void onClose();

        void onError(String id, int code, String msg);
    }

    /**
     * Sets up the server URLs, loads the config and ad mapping (the cached ones when the server
     * fails) and starts each platform's adapter; the listener, if any, hears whether a config
     * came.
     */
    public void init(Context context, AdConfig config, final InitListener listener) {
        // Only the application context is kept, so this long-lived instance holds no Activity.
        this.context = context.getApplicationContext();
        this.config = config;
        // Reset so that a second init blocks loads until the new config answers.
        working = false;
        AppContext2.init(context);
        // With debug on the logger shows debug messages; otherwise it shows only errors.
        Logger.setLevel(config.isDebug() ? Log.DEBUG : Log.ERROR);
        UrlConfig.getInstance().init(this.context, config);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this.context));
        // The listener runs from this callback, so any load made before it fires gets
        // ERROR_NOT_WORKING.
        ConfigManager.getInstance().loadConfig(this.context, config.getAppId(), config.getAppId(), new ConfigManager.ConfigListener() {
            @Override
            public void onConfigReady(AdConfig2 adConfig) {
                // A null config leaves working false, so every later load fails in selectSlot with
                // ERROR_NOT_WORKING.
                if (adConfig == null) {
                    if (listener != null) {
                        listener.onError("no ad config");
                    }
                    return;
                }
                // Adapters start before working turns true, but a platform joins readyPlatforms
                // only when its own init reports success. A load right after onSuccess can
                // therefore still miss a platform.
                startAdapters(adConfig);
                working = true;
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    private void startAdapters(AdConfig2 adConfig) {
        // Without platform configs no adapter starts, and readyPlatforms keeps whatever it already
        // held.
        if (adConfig.getSdkConfigs() == null) {
            return;
        }
        // One LoadOptions object goes to every adapter: the app id as its tag and the
        // multi-process flag as its enabled value.
        AdAdapter.LoadOptions options = new AdAdapter.LoadOptions();
        options.setTag(config.getAppId());
        options.setEnabled(config.isMultiProcess());
        for (Map.Entry<String, AdConfig2.SdkConfig> entry : adConfig.getSdkConfigs().entrySet()) {
            final String platform = entry.getKey();
            // A platform name AdFactory has no adapter for is logged and skipped, so it never
            // enters adapters or readyPlatforms.
            AdAdapter adapter = AdFactory.getAdapter(platform);
            if (adapter == null) {
                Logger.warn("AdSdk", "no adapter for " + platform);
                continue;
            }
            // Stored before its init finishes; only readyPlatforms decides whether a slot of this
            // platform can be chosen.
            adapters.put(platform, adapter);
            adapter.initialize(context, entry.getValue(), options, new AdAdapter.InitCallback() {
                @Override
                public void onSuccess() {
                    // Only a successful init makes the platform selectable. A failed one stays in
                    // adapters but is never handed a slot.
                    readyPlatforms.add(platform);
                }

                @Override
                public void onError(String msg) {
                    Logger.error("AdSdk", platform + " init failed: " + msg);
                }
            });
        }
    }

    public AdConfig getConfig() {
        return config;
    }

    /**
     * Does nothing before init, because config is still null then. The id set here is the one
     * loadRewardVideoAd passes to the adapter.
     */
    public void setUserId(String userId) {
        if (config != null) {
            config.setUserId(userId);
        }
    }

    public boolean isWorking() {
        return working;
    }

    /**
     * Opens an H5 ad page with the SDK's JsBridge: a link is opened as it is; a unit id opens the
     * page of the unit's first ad in the server config. A unit with no page, or a page that fails
     * to load, reaches the listener.
     */
    public void startWebActivity(Activity activity, String unitIdOrLink, WebListener listener) {
        if (unitIdOrLink != null && (unitIdOrLink.startsWith("http://") || unitIdOrLink.startsWith("https://"))) {
            WebActivity.start(activity, null, unitIdOrLink, listener);
            return;
        }
        AdConfig2 adConfig = ConfigManager.getInstance().getConfig();
        // A missing config or missing entity map gives null here, which falls through to the
        // no-page error below.
        List<AdEntity> ads = adConfig == null || adConfig.getAdEntities() == null ? null : adConfig.getAdEntities().get(unitIdOrLink);
        // Only the first ad's click URL is used; an empty ad list counts as having no page.
        String page = ads == null || ads.isEmpty() ? null : ads.get(0).getClickUrl();
        // A null or empty page sends ERROR_NO_SLOT to the listener, if there is one, and no
        // activity is started.
        if (page == null || page.isEmpty()) {
            if (listener != null) {
                listener.onError(unitIdOrLink, ERROR_NO_SLOT, "no page for " + unitIdOrLink);
            }
            return;
        }
        WebActivity.start(activity, unitIdOrLink, page, listener);
    }

    /**
     * A unit's content page from its platform, for a host to show: the draw-video feed, or else
     * the video page. Null when the platform has none; the listener hears why.
     */
    public Fragment getContentFragment(Activity activity, final String unitId, boolean feed, final AdAdapter.LoadErrorListener listener) {
        // LoadErrorListener's onError(int, String) matches ErrorListener, so selection failures
        // reach the host through the same listener as load failures.
        AdConfig2.AdSlot slot = selectSlot(activity, unitId, listener::onError);
        if (slot == null) {
            return null;
        }
        AdAdapter adapter = adapters.get(slot.getSourceId());
        // For a feed, errors go through FeedErrors; for the video page, the adapter's errors go
        // straight to the listener.
        Fragment fragment = feed ? adapter.getFeedFragment(activity, slot, new FeedErrors(listener)) : adapter.getFragment(slot, listener::onError);
        // A platform that gives no page is reported as ERROR_NO_SLOT, and null is still returned.
        if (fragment == null) {
            listener.onError(ERROR_NO_SLOT, "no content page for " + unitId);
        }
        return fragment;
    }

    /** A feed page's video events; only its errors matter to the host. */
    private static class FeedErrors implements AdAdapter.VideoListener {
        private final AdAdapter.LoadErrorListener listener;

        FeedErrors(AdAdapter.LoadErrorListener listener) {
            this.listener = listener;
        }

        /**
         * Playback events are ignored on purpose; only the two error callbacks below reach the
         * host.
         */
        @Override
        public void onVideoLoad() {
        }

        @Override
        public void onError(String msg) {
            // A feed load error has no code of its own, so it is reported as ERROR_NO_SLOT with
            // the platform's message.
            listener.onError(ERROR_NO_SLOT, msg);
        }

        @Override
        public void onVideoShow(String id, int position) {
        }

        @Override
        public void onVideoStart(String id, int position) {
        }

        @Override
        public void onVideoPause(String id, int position) {
        }

        @Override
        public void onVideoResume(String id, int position) {
        }

        @Override
        public void onVideoComplete(String id, int position) {
        }

        @Override
        public void onVideoError(String id, int position, int code) {
            // A playback error keeps the platform's code but carries a fixed message.
            listener.onError(code, "video error");
        }
    }

    /** The slot of the unit to load now, or null after telling the error to onError. */
    private AdConfig2.AdSlot selectSlot(Context context, String unitId, ErrorListener onError) {
        // Every load and getContentFragment pass through here first, so no adapter is touched
        // while working is false.
        if (!working) {
            onError.onError(ERROR_NOT_WORKING, "AdSdk is not working");
            return null;
        }
        // Passing readyPlatforms limits the choice to platforms whose adapter init succeeded.
        AdConfig2.AdSlot slot = ConfigManager.getInstance().selectSlot(context, unitId, readyPlatforms);
        // A null slot is reported here, so callers only have to return.
        if (slot == null) {
            onError.onError(ERROR_NO_SLOT, "no ad for " + unitId);
        }
        return slot;
    }

    /** After a platform's error, the slot may be blocked for a while (the mapping's rules). */
    private void onSlotError(String unitId, AdConfig2.AdSlot slot, int code) {
        // The unit id fills both id arguments, and the code is passed both as an int and as its
        // decimal text; for example, 40001 is also passed as "40001".
        ConfigManager.getInstance().blockSlot(unitId, unitId, slot, slot.getSourceId(), code, String.valueOf(code));
    }

    /**
     * Each load method supplies a lambda that adds the unit id and forwards to its own listener
     * type, so selectSlot can report errors for any ad kind.
     */
    private interface ErrorListener {
        void onError(int code, String msg);
    }

    public void loadSplashAd(final Activity activity, final String unitId, final ViewGroup container, View skipView, int timeoutMillis, final SplashAdListener listener) {
        final AdConfig2.AdSlot slot = selectSlot(activity, unitId, (code, msg) -> listener.onError(unitId, code, msg));
        if (slot == null) {
            return;
        }
        // The fourth argument is always false here, and the timeout and skip view pass through
        // unchanged.
        adapters.get(slot.getSourceId()).loadSplashAd(activity, slot, false, container, skipView, timeoutMillis, new AdAdapter.SplashListener() {
            @Override
            public void onAdLoad(AdAdapter.SplashAd2 ad) {
                listener.onAdLoad(unitId);
                // The ad is shown as soon as it loads, in the same container that was given for
                // the load.
                ad.showInContainer(activity, container);
            }

            @Override
            public void onError(int errCode, String msg) {
                // The slot is blocked before the app hears of the error, so a retry made inside
                // the app's onError already sees the block.
                onSlotError(unitId, slot, errCode);
                listener.onError(unitId, errCode, msg);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow(unitId);
            }

            @Override
            public void onAdDismiss() {
                listener.onAdDismiss(unitId);
            }

            @Override
            public void onAdClick() {
                listener.onAdClick(unitId);
            }
        });
    }

    public void loadBannerAd(Activity activity, final String unitId, ViewGroup container, float width, float height, final BannerAdListener listener) {
        final AdConfig2.AdSlot slot = selectSlot(activity, unitId, (code, msg) -> listener.onError(unitId, code, msg));
        if (slot == null) {
            return;
        }
        // Width and height pass through unchanged, and the BannerAd the adapter gives reaches the
        // app as it is.
        adapters.get(slot.getSourceId()).loadBannerAd(activity, slot, container, width, height, new AdAdapter.BannerListener() {
            @Override
            public void onAdLoad(BannerAd ad) {
                listener.onAdLoad(unitId, ad);
            }

            @Override
            public void onError(int errCode, String msg) {
                onSlotError(unitId, slot, errCode);
                listener.onError(unitId, errCode, msg);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow(unitId);
            }

            @Override
            public void onAdClose() {
                listener.onAdClose(unitId);
            }

            @Override
            public void onAdClick() {
                listener.onAdClick(unitId);
            }
        });
    }

    public void loadNativeExpressAd(Activity activity, final String unitId, float width, int count, final NativeExpressAdListener listener) {
        final AdConfig2.AdSlot slot = selectSlot(activity, unitId, (code, msg) -> listener.onError(unitId, code, msg));
        if (slot == null) {
            return;
        }
        // count asks for that many ads in one load, and all of them come back in a single list.
        adapters.get(slot.getSourceId()).loadNativeExpressAd(activity, slot, width, count, new AdAdapter.NativeExpressListener() {
            @Override
            public void onAdLoad(List<NativeExpressAd> ads) {
                listener.onAdLoad(ads);
            }

            // The adapter's slot id is ignored; the app hears the error under the unit id it asked
            // for.
            @Override
            public void onError(String slotId, int errCode, String msg) {
                onSlotError(unitId, slot, errCode);
                listener.onError(unitId, errCode, msg);
            }

            // Show, close and click carry the single ad's id, not the unit id, so the app can tell
            // ads of one batch apart.
            @Override
            public void onAdShow(String id) {
                listener.onAdShow(id);
            }

            @Override
            public void onAdClose(String id) {
                listener.onAdClose(id);
            }

            @Override
            public void onAdClick(String id) {
                listener.onAdClick(id);
            }
        });
    }

    /** A width in dp asks for an interstitial of that width; none (0) for a full-screen one. */
    public void loadInterstitialAd(Activity activity, final String unitId, float width, final InterstitialAdListener listener) {
        final AdConfig2.AdSlot slot = selectSlot(activity, unitId, (code, msg) -> listener.onError(unitId, code, msg));
        if (slot == null) {
            return;
        }
        // One bridge serves both load variants below, so events reach the app the same way
        // whichever is used.
        AdAdapter.InterstitialListener bridge = new AdAdapter.InterstitialListener() {
            @Override
            public void onAdLoad() {
                listener.onAdLoad(unitId);
            }

            @Override
            public void onError(int errCode, String msg) {
                onSlotError(unitId, slot, errCode);
                listener.onError(unitId, errCode, msg);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow(unitId);
            }

            @Override
            public void onAdClose() {
                listener.onAdClose(unitId);
            }

            @Override
            public void onAdClick() {
                listener.onAdClick(unitId);
            }
        };
        AdAdapter adapter = adapters.get(slot.getSourceId());
        // Any positive width asks for the sized variant; 0 or a negative width gives the
        // full-screen one.
        if (width > 0) {
            adapter.loadInterstitialAdWithSize(activity, slot, width, bridge);
        } else {
            adapter.loadInterstitialAd(activity, slot, bridge);
        }
    }

    /**
     * Loads the unit's reward video and shows it once loaded. The flag goes to the adapter as its
     * third argument; the request settles with its first load or error, and a later load is
     * dropped.
     */
    public void loadRewardVideoAd(final Activity activity, final String unitId, boolean disableRouter, final RewardVideoAdListener listener) {
        final AdConfig2.AdSlot slot = selectSlot(activity, unitId, (code, msg) -> listener.onError(unitId, code, msg));
        if (slot == null) {
            return;
        }
        // A one-element array lets the anonymous listener write the flag. The adapter gets the
        // same array, so it sees the flag once onAdLoad or onError sets it.
        final boolean[] settled = new boolean[1];
        // The fifth argument is always null, and the user id is read from the config at load time.
        adapters.get(slot.getSourceId()).loadRewardVideoAd(activity, slot, disableRouter, settled, null, config.getUserId(), new AdAdapter.RewardVideoListener2() {
            @Override
            public void onVideoCached() {
                listener.onVideoCached(unitId);
            }

            @Override
            public void onAdLoad(AdAdapter.RewardAd ad) {
                settled[0] = true;
                listener.onAdLoad(unitId);
                // Shown at once on load, so the app gets no separate step to decide when it plays.
                ad.show(activity);
            }

            @Override
            public void onError(int errCode, String msg) {
                settled[0] = true;
                onSlotError(unitId, slot, errCode);
                listener.onError(unitId, errCode, msg);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow(unitId);
            }

            @Override
            public void onAdClick() {
                listener.onAdClick(unitId);
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete(unitId);
            }

            @Override
            public void onAdClose() {
                listener.onAdClose(unitId);
            }

            @Override
            public void onReward(String extra) {
                // The platform's extra string is dropped; the app hears only which unit rewarded.
                listener.onReward(unitId);
            }
        });
    }
}
