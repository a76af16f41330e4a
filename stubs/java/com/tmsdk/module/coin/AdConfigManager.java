package com.tmsdk.module.coin;

/** Stand-in for the Tencent TMS / ShanHu ad SDK (not served by any registry): called members only. */
public class AdConfigManager {

    /** The config, once it asks for at least one ad within a time above zero. */
    public static AdConfig checkParam(AdConfig config, long timeoutMs) {
        if (timeoutMs <= 0 || config.params.getInt(AdConfig.AD_KEY.AD_NUM.name()) <= 0) {
            throw new IllegalArgumentException("bad ad config for position " + config.positionId);
        }
        return config;
    }

    public static AdConfig getSimplePositionAdConfig(AdConfig config) {
        return config;
    }
}
