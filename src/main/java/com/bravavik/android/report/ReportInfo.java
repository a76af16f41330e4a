/*
 * Takes a one-time snapshot of device, app, session and time data into a flat report when
 * constructed, mostly from DeviceInfo and UserSession. The caller's appkey becomes appId, and
 * platform and sdkVersion are fixed strings.
 */
package com.bravavik.android.report;

import com.bravavik.android.device.DeviceInfo;
import com.bravavik.android.common.UserSession;

public final class ReportInfo {
    /** 广告平台的类型，SDK 平台固定为 ANDROID */
    public String platform = "ANDROID";
    /** 设备 ID */
    public String deviceId;
    /** 会话 ID */
    public String sessionId;
    /** 屏幕尺寸 */
    public String screenSize;
    /** 设备型号 */
    public String deviceModel;
    /** 设备系统版本 */
    public String osVersion;
    /** 网络类型 */
    public String networkType;
    /** 应用包名 */
    public String packageName;
    /** 应用版本号 */
    public String appVersion;
    /** SDK 版本 */
    public String sdkVersion;
    public String timestamp;
    /** 应用 ID */
    public String appId;
    public String userAgent;
    public String channel;

    /**
     * Every value is read once here, so a reused instance keeps the session, network type and
     * timestamp from its creation.
     */
    public ReportInfo(String appkey, int packId, int categoryId, int position) {
        sdkVersion = "4.2";
        deviceId = DeviceInfo.getDeviceId();
        deviceModel = DeviceInfo.getDeviceModel();
        this.osVersion = DeviceInfo.getOsVersion();
        packageName = DeviceInfo.getPackageName();
        sessionId = UserSession.getSessionId();
        // 请求时间戳
        timestamp = String.valueOf(System.currentTimeMillis());
        this.networkType = DeviceInfo.getNetworkType();
        // getDisplaySize must return an array with at least two entries, or the indexing throws
        // ArrayIndexOutOfBoundsException.
        int screenWidth = DeviceInfo.getDisplaySize()[0];
        int screenHeight = DeviceInfo.getDisplaySize()[1];
        this.screenSize = DeviceInfo.getScreenSize();
        appVersion = DeviceInfo.getAppVersion();
        Integer.valueOf(DeviceInfo.getVersionCode()).intValue();
        DeviceInfo.getExtraInfo();
        channel = DeviceInfo.getChannel();
        userAgent = DeviceInfo.getUserAgent();
        appId = appkey;
        new Dimensions(categoryId, position);
    }

 
    public static final class Dimensions {
        public Dimensions(int category_id, int position) {
        }
    }
}
