/*
 * Loads one to three feed ads through the shared FeedManager and FlowLoader singletons. It posts a
 * form it builds itself to "/dm/ifow_jc", and a FlowCallback wrapping the manager receives the
 * results. The caller sets widthDp and the static reward flag between getInstance and loadAd, and
 * loadAd copies both into FeedManager at its end. Because getInstance resets reward to false,
 * setReward only takes effect if it is called after getInstance.
 */
package com.dormelor.sdk.api;

import android.app.Activity;
import android.util.Log;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.bravavik.android.ads.CountDown;
import com.bravavik.android.ads.FeedManager;
import com.bravavik.android.ads.FlowCallback;
import com.bravavik.android.ads.FlowLoader;
import com.bravavik.android.storage.KeyValueStore;
import com.bravavik.android.ads.WebUtils;

import java.util.HashMap;

public class FnFlow {

    public static FnFlow instance;

    /**
     * Width in dp passed to FeedManager at the end of loadAd; because the instance is shared, it
     * keeps its last value between calls.
     */
    public int widthDp;

    /**
     * Static, so every caller shares one flag.
     */
    public static boolean reward = false;

    /**
     * Returns the shared instance and clears reward on every call, so a flag set before this call
     * is lost.
     */
    public static FnFlow getInstance() {
        if (instance == null) {
            instance = new FnFlow();
        }
        //重置激励
        reward = false;
        return instance;
    }

    /**
     * 信息流广告加载
     * 请求数量限制在1到3之间
     */
    public void loadAd(Activity activity, String adId, int requestCount,FnFlowListener listener) {
        FeedManager manager = FeedManager.getInstance();
        if (manager.countDown == null) {
            manager.countDown = new CountDown(1, 1);
        }
        manager.listener = listener;
        manager.activity = activity;
        manager.adId = adId;
        manager.adCount = requestCount;
        // Clamps the count to the range 1 to 3. For example, 0 or -2 becomes 1, 2 stays 2, and 5
        // becomes 3.
        if (requestCount <= 0) {
            manager.adCount = 1;
        } else if (requestCount >= 3) {
            manager.adCount = 3;
        }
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
                if (FlowLoader.instance == null) {
                    FlowLoader.instance = new FlowLoader();
                }
                FlowLoader loader = FlowLoader.instance;
                Activity loadActivity = manager.activity;
                String loadAdId = manager.adId;
                int adCount = manager.adCount;
                FlowCallback callback = new FlowCallback(manager);
                loader.activity = loadActivity;
                loader.adId = loadAdId;
                loader.adCount = adCount;
                loader.callback = callback;
                if (DormeLorConf.config() != null && DormeLorConf.config().getIsInitializeSkd()) {
                    String configAppId = DormeLorConf.config().getAppId();
                    String url = WebUtils.buildUrl("/dm/ifow_jc");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("app_id", configAppId);
                    map.put("ads_id", loadAdId);
                    map.put("ad_count", "" + adCount);
                    // check_package is an 8-character random string followed by a value read from
                    // KeyValueStore for this activity.
                    map.put("check_package", WebUtils.randomString(8) + KeyValueStore.getInstance(loadActivity).getString(""));
                    // The common parameters are added to the same map, so they are posted together
                    // with the ad fields.
                    WebUtils.addCommonParams(map);
                    WebUtils.post(url, map, callback);
                } else {
                    Log.e("init error", "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
                    callback.onError("-1", 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
                }
            } else {
                Log.e("init error", "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
                manager.onAdError("-1", "", "", "", 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316", "");
            }
        }
        // Runs after the request has been started, and whatever the outcome of the rate-limit and
        // initialization checks.
        FeedManager.getInstance().widthDp = getWidthDp();
        FeedManager.getInstance().reward = isReward();
    }

    public int getWidthDp() {
        return widthDp;
    }

    public void setWidthDp(int widthDp) {
        this.widthDp = widthDp;
    }

    public boolean isReward() {
        return reward;
    }

    /**
     * Writes the static field, so it affects every FnFlow reference until the next getInstance
     * call resets it.
     */
    public void setReward(boolean reward) {
        FnFlow.reward = reward;
    }
}
