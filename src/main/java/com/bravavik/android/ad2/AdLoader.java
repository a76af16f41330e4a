/*
 * Shared front end that collects a position id, host activity, container, ad list and listener
 * through init and setConfig. loadAds then normalises the config and hands everything to a fresh
 * SerialParallelLoader through startLoad. Call init, and setConfig if needed, before loadAds;
 * loadAds is what makes sure config is non-null before startLoad reads it.
 */
package com.bravavik.android.ad2;

import android.app.Activity;
import android.view.ViewGroup;

import com.dormelor.sdk.event.http.databean.AdBean;

import java.util.ArrayList;
import java.util.List;
import com.bravavik.android.log.Logger;
import com.bravavik.android.error.AdError2;

public class AdLoader<T> {
    public static AdLoader instance;

    public BaseListener listener;
    public AdConfig2 config;
    public Activity activity;
    public ViewGroup container;
    public String posId = "";
    public List<AdBean> adList = new ArrayList<>();
    public AdSession callback;


    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader<>();
        }
        return instance;
    }

    public AdLoader init(Activity activity, ViewGroup container, List<AdBean> adBeanList, String posId, BaseListener listener) {
        this.activity = activity;
        this.container = container;
        this.adList = adBeanList;
        this.posId = posId;
        this.listener = listener;
        return this;
    }

    public final void startLoad() {
        // Each load gets a new session, so each pipeline reports into its own AdSession.
        callback = new AdSession();
        Logger.debug(new AdError2(140, "load ad bidStrategy way:[" + config.getBidStrategy() + "], execNum:[" + config.getExecNum() + "]"));
        // A null or empty list ends the load with error 107 before any pipeline is built.
        if (adList == null || adList.size() == 0) {
            Logger.error(new AdError2(107, "no ad data"));
            if (listener != null) listener.onError(config.getAdType(), 107, "no ad data");
            return;
        }
        Logger.debug(new AdError2(140, "load ad bidStrategy ad size:[" + adList.size() + "]"));
        //启动流水线
        SerialParallelLoader pipeline = SerialParallelLoader.create();
        pipeline.setCallback(callback);
        pipeline.setPosId(posId);
        pipeline.setConfig(config);
        pipeline.setActivity(activity);
        pipeline.setContainer(container);
        pipeline.setAds(adList);
        pipeline.setListener(listener);
        pipeline.start();
    }

    public AdLoader setConfig(AdConfig2 config) {
        this.config = config;
        return this;
    }

    public synchronized void loadAds() {
        // Without a config, the load uses ad type 2 and one ad per group.
        if (config == null) {
            config = new AdConfig2();
            config.setAdType(2);
            config.setExecNum(1);
        }
        // Keeps execNum, the group size, within 1..adList.size(). For example, 0 becomes 1, and 5
        // with 3 ads becomes 3.
        if (config.getExecNum() <= 0) {
            config.setExecNum(1);
        } else if (config.getExecNum() > adList.size()) {
            config.setExecNum(adList.size());
        }
        // Only a posId accepted by AdActionValidator starts the pipeline; any other posId gets
        // error 121 with the config's ad type.
        if (AdActionValidator.isValid(posId)) {
            startLoad();
        } else {
            Logger.error(new AdError2(121, "unknown ad action"));
            if (listener != null) listener.onError(config.getAdType(), 121, "unknown ad action");
        }
    }
}
