package com.mintegral.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Mintegral SDK (not served by any registry): called members only; see standin.StandInAds. */
public class MIntegralSDK {
    public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
    }
}
