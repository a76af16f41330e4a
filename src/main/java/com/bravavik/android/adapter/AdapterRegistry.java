/*
 * Lazily created singleton that maps each ration type key to the adapter class that
 * Adapter.createAdapter builds by reflection. The map is filled only in the constructor, with two
 * entries, and a lookup of any other key returns null.
 */
package com.bravavik.android.adapter;

import com.bravavik.android.log.Logger;

import java.util.HashMap;

import org.json.JSONObject;

public class AdapterRegistry {
    /**
     * 静态实例类
     */
    public static AdapterRegistry instance;
    /**
     * 所有支持的广告映射表
     */
    public HashMap<String, Class<? extends Adapter>> adClassMap = null;


    public AdapterRegistry() {
        adClassMap = new HashMap<String, Class<? extends Adapter>>();
        adClassMap.put("s2s_5", S2sVideoAdapter.class);
        adClassMap.put("快手_14", KsContentAdapter.class);
    }

    /**
     * 单例模式
     */
    public static AdapterRegistry getInstance() {
        if (instance == null) {
            instance = new AdapterRegistry();
        }

        return instance;
    }

    /**
     * 通过类型获取具体的广告对象
     */
    public Class<? extends Adapter> getAdClass(final String adType) {
        // Logs the whole map as JSON on every lookup, then returns the matching class, or null for
        // an unknown key.
        Logger.debug("YdSDK", "当前所有已注册的广告对象: " + new JSONObject(adClassMap).toString());
        Logger.debug("YdSDK", "通过adType=" + adType + "查找广告对象: " + adClassMap.get(adType));
        return adClassMap.get(adType);
    }

}
