package com.bravavik.android.util;

import com.bravavik.android.config.ConfigManager;
import com.bravavik.android.constants.AdPlatform;
import com.bravavik.android.model.AdConfig2;

/**
 * The Sigmob app id that the ad config names: read from the config in force at the first call
 * and kept; refresh() forgets it, so that the next call reads the config again.
 */
public class SdkUtil {

    private static String appId;

    public static void refresh() {
        appId = null;
    }

    public static String getAppId() {
        if (appId == null) {
            AdConfig2 config = ConfigManager.getInstance().getConfig();
            AdConfig2.SdkConfig sigmob = config == null || config.getSdkConfigs() == null ? null : config.getSdkConfigs().get(AdPlatform.SIGMOB);
            appId = sigmob == null ? null : sigmob.getAppId();
        }
        return appId;
    }
}
