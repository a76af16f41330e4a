/*
 * Holds five pre-built info strings and writes them into one JSON object whose keys end in List,
 * although each value is a plain string.
 */
package com.bravavik.android.model2;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBundle {
    public String deviceInfo; // 设备信息
    public String screenInfo; // 屏幕信息
    public String osInfo;
    public String userInfo; // 用户信息
    public String realTimeInfo; // 实时信息

    public JSONObject toJson() {
        JSONObject js = new JSONObject();
        try {
            // putOpt skips null values, so an unset field is left out of the result instead of
            // being written as null.
            js.putOpt("deviceInfoList", deviceInfo);
            js.putOpt("screenInfoList", screenInfo);
            js.putOpt("osInfoList", osInfo);
            js.putOpt("userInfoList", userInfo);
            js.putOpt("realTimeInfoList", realTimeInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js;
    }
}
