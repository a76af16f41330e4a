/*
 * Extends the base report with click fields. These are the app version, the device model and the
 * fixed report type. The slot id is copied into adId. The first ad's creative id is added when the
 * ad data is an AdResponse.
 */
package com.bravavik.android.report;

import com.bravavik.android.ad.AdData;
import com.bravavik.android.device.DeviceInfo;
import com.bravavik.android.response.AdResponse;
import com.yd.newsdk.sdk.core.ad.model.slot.info.SlotInfo;

public final class ClickReportInfo extends BaseReportInfo {
    /** 广告创意 ID */
    public String creativeId;
    /** 应用版本号 */
    public String appVersion;
    /** 设备型号 */
    public String deviceModel;
    
    /** 上报类型，点击固定为 2 */
    public String reportType;
    /** 广告标识 */
    public String adId;
    
    

    public ClickReportInfo(String appKey, String slotId, AdData adData, SlotInfo slotInfo) {
        super(appKey, slotId, adData, slotInfo);

        this.appVersion = DeviceInfo.getAppVersion();
        DeviceInfo.getImei();
        DeviceInfo.getAndroidId();
        this.deviceModel = DeviceInfo.getDeviceModel();
        DeviceInfo.getExtraInfo();
        this.reportType = "2";
        
        // adId repeats the slotId argument rather than coming from the ad data.
        this.adId = slotId;

        if (adData != null) {
            // An exception here, for example from an empty ad list, is printed and swallowed and
            // leaves creativeId null.
            try {
                if (adData instanceof AdResponse) {
                    AdResponse ydAd = (AdResponse) adData;
                    this.creativeId = ydAd.getAds().get(0).getCreativeId();
                    int adType = slotInfo.adType;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
