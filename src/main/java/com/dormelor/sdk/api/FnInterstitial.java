/*
 * Loads an interstitial ad through the shared InterstitialManager and AdLoader singletons,
 * requesting "/dm/inscr_jc" through WebUtils.requestAd. An InterstitialCallback wrapping the
 * manager receives the outcome. The manager's fields are set before a rate-limit check and an
 * SDK-initialization check, and the request is sent only when both pass.
 */
package com.dormelor.sdk.api;

import android.app.Activity;
import android.util.Log;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.bravavik.android.ads.AdLoader;
import com.bravavik.android.ads.CountDown;
import com.bravavik.android.ads.InterstitialCallback;
import com.bravavik.android.ads.InterstitialManager;
import com.bravavik.android.ads.WebUtils;

public class FnInterstitial {
    public static FnInterstitial instance;

    public static FnInterstitial getInstance() {
        if (instance == null) {
            instance = new FnInterstitial();
        }
        return instance;
    }

    /**
     * 插屏全屏广告加载
     *
     * @param activity activity 上下文
     * @param adId     参数二：Id
     * @param listener 回调接口
     */
    public void loadAd(Activity activity, String adId, FnBaseListener listener) {
        if (InterstitialManager.instance == null) {
            InterstitialManager.instance = new InterstitialManager();
        }
        // The manager is shared process-wide. Each call overwrites its activity, id and listener,
        // so the latest caller's listener receives the results.
        InterstitialManager manager = InterstitialManager.instance;
        if (manager.countDown == null) {
            manager.countDown = new CountDown(1, 1);
        }
        manager.listener = listener;
        manager.activity = activity;
        manager.adId = adId;
        manager.baseActivity = activity;
        manager.baseListener = listener;
        // 请求频率限制
        if (manager.countDown.isAllowed()) {
            if (DormeLorConf.config() != null && DormeLorConf.config().getIsInitializeSkd()) {
                String appId = manager.appId = DormeLorConf.config().getAppId();
                String managerAdId = manager.adId;
                AdBean bean = new AdBean();
                bean.setAppId(appId);
                bean.setAdId(managerAdId);
                if (AdLoader.instance == null) {
                    AdLoader.instance = new AdLoader();
                }
                AdLoader loader = AdLoader.instance;
                Activity loadActivity = manager.activity;
                String loadAdId = manager.adId;
                // AdLoader is the same singleton the banner path uses. Its activity, id and
                // callback are replaced here, so the last configured caller owns it.
                InterstitialCallback callback = new InterstitialCallback(manager);
                loader.activity = loadActivity;
                loader.adId = loadAdId;
                loader.callback = callback;
                WebUtils.requestAd(loadActivity, loadAdId, "/dm/inscr_jc", callback);
            } else {
                Log.e("init error", "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
                // The manager, not the listener, receives the initialization error with code
                // 50102.
                manager.onAdError("-1", "", "", "", 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
            }
        }
    }

}
