/*
 * Loads a banner ad into a caller-supplied ViewGroup through the shared BannerManager and AdLoader
 * singletons. loadAd first copies the activity, container, ad id and listener into the manager. It
 * then passes a rate-limit check and checks that the SDK config exists and reports initialization.
 * Only then does it hand a BannerCallback wrapping the manager to WebUtils.requestAd for
 * "/dm/inscr_jc", so results come back through that callback.
 */
package com.dormelor.sdk.api;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.bravavik.android.ads.AdLoader;
import com.bravavik.android.ads.BannerCallback;
import com.bravavik.android.ads.BannerManager;
import com.bravavik.android.ads.CountDown;
import com.bravavik.android.ads.WebUtils;

public class FnBanner {

    public static FnBanner instance;

    /**
     * Creates the shared instance lazily on the first call; later calls return the same object.
     */
    public static FnBanner getInstance() {
        if (instance == null) {
            instance = new FnBanner();
        }
        return instance;
    }

    /**
     * Banner广告加载
     *
     * @param activity activity 上下文
     * @param group    参数一：Banner父布局
     * @param adId     参数二：Id
     * @param baseListener 回调接口
     */
    public void loadAd(Activity activity, ViewGroup group, String adId, FnBaseListener baseListener) {
        if (BannerManager.instance == null) {
            BannerManager.instance = new BannerManager();
        }
        // The manager's fields are overwritten on every call, so a second loadAd replaces the
        // container and listener used by any earlier pending request.
        BannerManager manager = BannerManager.instance;
        if (manager.countDown == null) {
            manager.countDown = new CountDown(1, 1);
        }
        manager.listener = baseListener;
        manager.activity = activity;
        manager.group = group;
        manager.adId = adId;
        manager.baseActivity = activity;
        manager.baseListener = baseListener;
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
                BannerCallback callback = new BannerCallback(manager);
                loader.activity = loadActivity;
                loader.adId = loadAdId;
                loader.callback = callback;
                WebUtils.requestAd(loadActivity, loadAdId, "/dm/inscr_jc", callback);
            } else {
                Log.e("init error", "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
                // The initialization failure goes to the manager, not to the listener directly,
                // with code 50102 and "-1" as the first argument.
                manager.onAdError("-1", "", "", "", 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
            }
        }
    }
}
