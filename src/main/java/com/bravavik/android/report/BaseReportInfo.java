/*
 * Fills the common fields of an ad report at construction time. Device and app details come from
 * DeviceInfo and the session id from UserSession. The app key and slot id come from the caller. Ad
 * count and title are added when the ad data is an AdResponse.
 */
package com.bravavik.android.report;

import com.bravavik.android.ad.AdData;
import com.bravavik.android.device.DeviceInfo;
import com.bravavik.android.common.UserSession;
import com.bravavik.android.response.AdResponse;
import com.yd.newsdk.sdk.core.ad.model.slot.info.SlotInfo;

public class BaseReportInfo {
    /** 广告平台的类型，SDK 平台固定为 ANDROID */
    public String platform = "ANDROID";
    /** 媒体应用 ID */
    public String appId;
    /** 广告位 ID */
    public String slotId;
    
    /** 设备型号 */
    public String model;
    /** 应用包名 */
    public String packageName;
    /** 网络类型 */
    public String networkType;
    /** 会话 ID */
    public String sessionId;
    /** 渠道号 */
    public String channel;
    /** 屏幕尺寸 */
    public String screenSize;
    /** 广告位上的广告个数 */
    public String adCount;
    /** 广告标题 */
    public String adTitle;
   

    public BaseReportInfo(String appKey, String slotId, AdData adData, SlotInfo slotInfo) {
        this.model = DeviceInfo.getDeviceModel();
        this.packageName = DeviceInfo.getPackageName();
        this.networkType = DeviceInfo.getNetworkType();
        this.channel = DeviceInfo.getChannel();
        this.screenSize = DeviceInfo.getScreenSize();
        Integer.valueOf(DeviceInfo.getVersionCode()).intValue();

        this.sessionId = UserSession.getSessionId();
        this.appId = appKey;
        this.slotId = slotId;

        // Only an AdResponse fills adCount and adTitle; any other or null adData leaves both null.
        // The title comes from the first ad. An exception, for example from an empty ad list, is
        // printed and swallowed, which can leave adCount set while adTitle stays null.
        if (adData != null) {
            try {
                if (adData instanceof AdResponse) {
                    AdResponse ydAd = (AdResponse) adData;
                    this.adCount = String.valueOf(ydAd.getAdCount());
                    this.adTitle = ydAd.getAds().get(0).getTitle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // slotInfo must not be null, since adType is read here outside the try block.
        int adType = slotInfo.adType;
    }

}
