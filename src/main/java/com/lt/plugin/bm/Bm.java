/*
 * Bridges plugin calls to the AdSdk ad library. config saves the app id in preferences and
 * initializes the SDK once privacy is agreed, and initialize at application start uses that saved
 * id or a resource default. Each ad call passes checkInitialized, parses its request, and then
 * either loads an ad, starts an ad activity with intent extras, or removes the banner. Ad
 * lifecycle callbacks go to reportEvent under the ad type's name. The plugin callback is answered
 * with code 0 at once rather than after the ad finishes.
 */
package com.lt.plugin.bm;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.SplashActivityBase;
import com.lt.plugin.bm_sdk.BmBase;
import com.bravavik.android.bm.BannerRequest;
import com.bravavik.android.bm.CpaRequest;
import com.bravavik.android.bm.InterstitialRequest;
import com.bravavik.android.bm.RewardVideoRequest;
import com.bravavik.android.bm.UnitRequest;
import com.bravavik.android.core.AdPlugin;
import com.bravavik.android.core.Callback;
import com.bravavik.android.core.Json;
import com.bravavik.android.core.Result;
import com.bravavik.android.model.AppModel;
import com.bravavik.android.model.BaseModel;
import com.bravavik.android.utils.DisplayUtils;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;

import org.json.JSONObject;


public class Bm extends BmBase implements AdPlugin {
    /**
     * Event source names given to reportEvent for the three ad types.
     */
    public final String rewardVideoAdName = "RewardVideoAd";
    public final String interstitialAdName = "InterstitialAd";
    public final String bannerAdName = "BannerAd";

    /**
     * The preference key under which config saves the app id and initialize reads it back.
     */
    public final String appIdKey = "bm_appid";

    /**
     * Set only by a successful initSdk. It gates every ad method through checkInitialized and also
     * gates showSplash.
     */
    public boolean initialized = false;

    public Bm() {
    }

    public void config(JSONObject args, ActivityBase activity, Callback callback) {
        AppModel model = Json.fromJson(args.toString(), AppModel.class);
        // With privacy consent, the id is saved only if the SDK initialized. Without consent, it
        // is saved anyway so the next initialize can use it. Both paths reply 0, and a null model
        // with consent simply fails initSdk.
        if (Result.isPrivacyAgreed(activity)) {
            if (initSdk(activity.getApplicationContext(), model)) {
                getPrefs(activity).edit().putString(appIdKey, model.app_id).apply();
            }
        } else if (model != null) {
            getPrefs(activity).edit().putString(appIdKey, model.app_id).apply();
        }
        Result.reply(0, "", callback);
    }

    public void rewardVideoAd(JSONObject args, ActivityBase activity, Callback callback) {
        // The initialization check runs before parsing, so an uninitialized SDK gets code 1 even
        // for malformed arguments.
        if (!checkInitialized(activity, callback)) {
            return;
        }

        RewardVideoRequest request = Json.fromJson(args.toString(), RewardVideoRequest.class);
        if (request == null) {
            return;
        }

        loadRewardVideoAd(activity, request, callback);
    }

    public void interstitialAd(JSONObject args, ActivityBase activity, Callback callback) {
        if (!checkInitialized(activity, callback)) {
            return;
        }

        InterstitialRequest request = Json.fromJson(args.toString(), InterstitialRequest.class);
        if (request == null) {
            return;
        }

        loadInterstitialAd(activity, request, callback);
    }

    public void bannerAd(JSONObject args, ActivityBase activity, Callback callback) {
        if (!checkInitialized(activity, callback)) {
            return;
        }

        BannerRequest request = Json.fromJson(args.toString(), BannerRequest.class);
        if (request == null) {
            return;
        }

        // Removal looks up the banner container by id 222, the same id showBannerAd gives it.
        // onAdClose is reported only if a view was actually removed, but code 0 is replied in
        // every case.
        if (request.remove) { // 移除
            ViewGroup container = activity.getWebViewContainer();
            if (container != null) {
                View view = container.findViewById(222);
                if (view != null) {
                    container.removeView(view);
                    reportEvent(bannerAdName, "onAdClose", "");
                }
            }
            Result.reply(0, "", callback);
        } else {
            showBannerAd(activity, request, callback);
        }
    }

    public void cpa(JSONObject args, ActivityBase activity, Callback callback) {
        if (!checkInitialized(activity, callback)) {
            return;
        }

        CpaRequest request = Json.fromJson(args.toString(), CpaRequest.class);
        if (request == null) {
            return;
        }

        // These extras carry the theme, title and URL for CpaActivity.
        Intent intent = new Intent(activity, CpaActivity.class);
        intent.putExtra("k_dark_theme", request.isDarkTheme()); // 日间或夜间主题
        intent.putExtra("k_title", request.title); // title文字
        intent.putExtra("k_extra", request.url);
        activity.startActivity(intent);
        Result.reply(0, "", callback);
    }

    public void feedVideo(JSONObject args, ActivityBase activity, Callback callback) {
        if (!checkInitialized(activity, callback)) {
            return;
        }

        UnitRequest request = Json.fromJson(args.toString(), UnitRequest.class);
        if (request == null) {
            return;
        }

        Intent intent = new Intent(activity, FeedVideoActivity.class);
        intent.putExtra("k_extra", request.unit_id);
        activity.startActivity(intent);
        Result.reply(0, "", callback);
    }

    public void hVideo(JSONObject args, ActivityBase activity, Callback callback) {
        if (!checkInitialized(activity, callback)) {
            return;
        }

        UnitRequest request = Json.fromJson(args.toString(), UnitRequest.class);
        if (request == null) {
            return;
        }

        Intent intent = new Intent(activity, HVideoActivity.class);
        intent.putExtra("k_dark_theme", request.isDarkTheme()); // 日间或夜间主题
        intent.putExtra("k_title", request.title); // title文字
        intent.putExtra("k_extra", request.unit_id);
        activity.startActivity(intent);
        Result.reply(0, "", callback);
    }

    public void interactive(JSONObject args, ActivityBase activity, Callback callback) {
        if (!checkInitialized(activity, callback)) {
            return;
        }

        UnitRequest request = Json.fromJson(args.toString(), UnitRequest.class);
        if (request == null) {
            return;
        }

        // Only errors from the web activity are reported, and the reply below does not wait for
        // them.
        AdSdk.getInstance().startWebActivity(activity, request.unit_id, new AdSdk.WebListener() {
            @Override
            public void onError(String unitId, int errorCode, String msg) {
                reportEvent("Interactive", "onError", "id:" + unitId + " code:" + errorCode + " " + msg);
            }
        });

        Result.reply(0, "", callback);
    }

    public void setUserId(JSONObject args, ActivityBase activity, Callback callback) {
        BaseModel model = Json.fromJson(args.toString(), BaseModel.class);
        if (model == null) {
            return;
        }
        // An empty user id is passed to the SDK as null.
        if (TextUtils.isEmpty(model.user_id)) {
            model.user_id = null;
        }
        AdSdk.getInstance().setUserId(model.user_id);
        Result.reply(0, "", callback);
    }

    @Override
    public void initialize(Application application) {
        // A saved app id takes precedence over the p_bm_appid resource. For example, after config
        // saved "abc", that id is used even if the resource holds another.
        AppModel model = new AppModel();
        SharedPreferences prefs = getPrefs(application);
        model.app_id = prefs.getString(appIdKey, null);
        if (TextUtils.isEmpty(model.app_id)) {
            model.app_id = application.getString(R.string.p_bm_appid);
        }

        initSdk(application, model);
    }

    public final boolean initSdk(Context context, AppModel model) {
        // A null context or model, or an empty app id, returns false and leaves initialized
        // unchanged.
        if (context == null || model == null || TextUtils.isEmpty(model.app_id)) {
            return false;
        }

        AdConfig config = new AdConfig();
        config.setDebug(true);
        config.setMultiProcess(false);
        config.setAppId(model.app_id);
        if (!TextUtils.isEmpty(model.user_id)) {
            config.setUserId(model.user_id);
        }
        AdSdk.getInstance().init(context, config, null);
        // The flag is set right after init is called, without waiting on any init callback.
        initialized = true;
        return true;
    }

    @Override
    public boolean showSplash(ActivityBase activity) {
        // Returning false means no splash was shown. That happens when the SDK is not initialized
        // or when the splash unit resource is empty.
        if (!initialized) {
            return false;
        }

        String uid = activity.getString(R.string.p_bm_splash_uid);
        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        boolean bottom = activity.getResources().getBoolean(R.bool.p_bm_bottom);
        SplashActivityBase.show(activity, SplashActivity.class, bottom, 5000, uid);

        return true;
    }

    /**
     * Shows a banner in the web view container. A container already carrying id 222 is detached
     * and keeps its layout params; otherwise one is inflated and centered horizontally. The
     * container is attached only in onAdLoad, so a failed load leaves nothing on screen.
     */
    public final void showBannerAd(final ActivityBase activity, final BannerRequest request, final Callback callback) {
        final ViewGroup container = activity.getWebViewContainer();
        if (container == null) {
            return;
        }
        FrameLayout bannerContainer = container.findViewById(222);
        final FrameLayout.LayoutParams lp;
        if (bannerContainer == null) {
            // 实例化布局XML文件的Java对象
            bannerContainer = (FrameLayout) View.inflate(activity, R.layout.bm_native_ad, null);
            bannerContainer.setId(222);
            lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            container.removeView(bannerContainer);
            lp = (FrameLayout.LayoutParams) bannerContainer.getLayoutParams();
        }
        final ViewGroup bannerFinal = bannerContainer;
        // A negative top is clamped to 0 before the dp conversion. For example, -10 gives a margin
        // of 0, and 50 gives 50 dp in pixels.
        lp.topMargin = DisplayUtils.dpToPx(activity, (float) Math.max(request.top, 0));

        AdSdk.getInstance().loadBannerAd(activity, request.unit_id, bannerFinal, request.width, request.height, new AdSdk.BannerAdListener() {
            // Holds the loaded banner so that onAdClose can destroy it.
            public AdSdk.BannerAd loadedAd = null;

            @Override
            public void onAdClick(String unitId) {
                reportEvent(bannerAdName, "onAdClick", unitId);
            }

            @Override
            public synchronized void onAdLoad(String unitId, AdSdk.BannerAd ad) {
                loadedAd = ad;
                // The view is added only if no view with id 222 is attached, so repeated load
                // callbacks do not add it twice.
                if (container.findViewById(222) == null) {
                    container.addView(bannerFinal, lp);
                }
                reportEvent(bannerAdName, "onAdLoad", unitId);
            }

            @Override
            public void onAdClose(String unitId) {
                // Closing destroys the ad, clears the reference and detaches the container.
                if (loadedAd != null) {
                    loadedAd.destroy();
                    loadedAd = null;
                }
                container.removeView(bannerFinal);
                reportEvent(bannerAdName, "onAdClose", unitId);
            }

            @Override
            public void onAdShow(String unitId) {
                reportEvent(bannerAdName, "onAdShow", unitId);
            }

            @Override
            public void onError(String unitId, int errorCode, String errorMsg) {
                reportEvent(bannerAdName, "onError", unitId + ": code " + errorCode + ", " + errorMsg);
            }
        });

        Result.reply(0, "", callback);
    }

    public final void loadInterstitialAd(final ActivityBase activity, final InterstitialRequest request, Callback callback) {
        // Every interstitial lifecycle event is forwarded to reportEvent, and the caller is
        // answered immediately after the load starts.
        AdSdk.getInstance().loadInterstitialAd(activity, request.unit_id, request.width, new AdSdk.InterstitialAdListener() {
            @Override
            public void onAdClick(String unitId) {
                reportEvent(interstitialAdName, "onAdClick", unitId);
            }

            @Override
            public void onAdLoad(String unitId) {
                reportEvent(interstitialAdName, "onAdLoad", unitId);
            }

            @Override
            public void onAdClose(String unitId) {
                reportEvent(interstitialAdName, "onAdClose", unitId);
            }

            @Override
            public void onAdShow(String unitId) {
                reportEvent(interstitialAdName, "onAdShow", unitId);
            }

            @Override
            public void onError(String unitId, int errorCode, String errorMsg) {
                reportEvent(interstitialAdName, "onError", unitId + ": code " + errorCode + ", " + errorMsg);
            }
        });

        Result.reply(0, "", callback);
    }

    public final void loadRewardVideoAd(final ActivityBase activity, final RewardVideoRequest request, Callback callback) {
        // Reward video events, including onReward and onVideoComplete, reach the page only through
        // reportEvent. The callback itself gets just the immediate code 0.
        AdSdk.getInstance().loadRewardVideoAd(activity, request.unit_id, false, new AdSdk.RewardVideoAdListener() {
            @Override
            public void onAdClick(String unitId) {
                reportEvent(rewardVideoAdName, "onAdClick", unitId);
            }

            @Override
            public void onAdLoad(String unitId) {
                reportEvent(rewardVideoAdName, "onAdLoad", unitId);
            }

            @Override
            public void onVideoCached(String unitId) {
                reportEvent(rewardVideoAdName, "onVideoCached", unitId);
            }

            @Override
            public void onAdClose(String unitId) {
                reportEvent(rewardVideoAdName, "onAdClose", unitId);
            }

            @Override
            public void onAdShow(String unitId) {
                reportEvent(rewardVideoAdName, "onAdShow", unitId);
            }

            @Override
            public void onError(String unitId, int errorCode, String errorMsg) {
                reportEvent(rewardVideoAdName, "onError", unitId + ": code " + errorCode + ", " + errorMsg);
            }

            @Override
            public void onVideoComplete(String unitId) {
                reportEvent(rewardVideoAdName, "onVideoComplete", unitId);
            }

            @Override
            public void onReward(String unitId) {
                reportEvent(rewardVideoAdName, "onReward", unitId);
            }
        });

        Result.reply(0, "", callback);
    }


    /**
     * When the SDK is not initialized, this shows a toast and replies code 1 with the same
     * message. It returns false so the calling method stops.
     */
    public final boolean checkInitialized(Context context, Callback callback) {
        if (initialized) {
            return true;
        }

        Json.showToast(context, "没有初始化配置广告");
        Result.reply(1, "没有初始化配置广告", callback);
        return false;
    }
}
