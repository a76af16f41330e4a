/*
 * Loads and later shows a full-screen splash ad through the shared AdPresenter, which holds the
 * listener, activity and target container across both calls. loadAd fills the presenter and passes
 * a rate-limit check. It then either requests "/dm/splash_jc" through a SplashCallback wrapping
 * the presenter or reports an initialization error. In both cases it starts a CountDownTask thread
 * on the presenter. show must follow loadAd with the container to display into, because it works
 * on the same presenter instance.
 */
package com.dormelor.sdk.api;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.bravavik.android.ads.AdPresenter;
import com.bravavik.android.ads.CountDown;
import com.bravavik.android.ads.CountDownTask;
import com.bravavik.android.ads.SplashCallback;
import com.bravavik.android.ads.SplashManager;
import com.bravavik.android.ads.WebUtils;

public class FnSplash {

    public static FnSplash instance;

    public static FnSplash getInstance() {
        if (instance == null) {
            instance = new FnSplash();
        }
        return instance;
    }

    /**
     * 全屏开屏广告
     *
     * @param activity     activity 上下文
     * @param adId         参数二：Id
     * @param baseListener 回调接口
     */
    public void loadAd(Activity activity, String adId, FnBaseListener baseListener) {
        if (AdPresenter.instance == null) {
            AdPresenter.instance = new AdPresenter();
        }
        AdPresenter presenter = AdPresenter.instance;
        if (presenter.countDown == null) {
            presenter.countDown = new CountDown(1, 1);
        }
        presenter.listener = baseListener;
        presenter.activity = activity;
        presenter.adId = adId;
        presenter.baseActivity = activity;
        presenter.baseListener = baseListener;
        // 请求频率限制
        if (presenter.countDown.isAllowed()) {
            if (DormeLorConf.config() != null && DormeLorConf.config().getIsInitializeSkd()) {
                String appId = presenter.appId = DormeLorConf.config().getAppId();
                String presenterAdId = presenter.adId;
                AdBean bean = new AdBean();
                bean.setAppId(appId);
                bean.setAdId(presenterAdId);
                if (SplashManager.instance == null) {
                    SplashManager.instance = new SplashManager();
                }
                // SplashManager is a separate singleton that only records the activity, id and
                // callback of the current request.
                SplashManager manager = SplashManager.instance;
                Activity loadActivity = presenter.activity;
                String loadAdId = presenter.adId;
                SplashCallback callback = new SplashCallback(presenter);
                manager.activity = loadActivity;
                manager.adId = loadAdId;
                manager.callback = callback;
                WebUtils.requestAd(loadActivity, loadAdId, "/dm/splash_jc", callback);
            } else {
                Log.e("init error", "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
                presenter.onAdError("-1", "", "", "", 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
            }
            // Started after either branch, so the task runs even when initialization failed; it is
            // skipped only when the rate limit refuses the call.
            new Thread(new CountDownTask(presenter)).start();
        }
    }


    /**
     * 展示开屏广告
     *
     * @param viewGroup 参数一：开屏广告父布局
     */
    public void show(ViewGroup viewGroup) {
        // If loadAd was never called, a fresh presenter is created here, so showAd runs without
        // any of the fields loadAd sets.
        if (AdPresenter.instance == null) {
            AdPresenter.instance = new AdPresenter();
        }
        AdPresenter presenter = AdPresenter.instance;
        // The container is set before showAd so the ad attaches to the view passed here.
        presenter.group = viewGroup;
        presenter.showAd();
    }
}
