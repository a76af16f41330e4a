package com.dormelor.sdk.library;

import com.dormelor.sdk.event.http.databean.ItemEventType;
import com.dormelor.sdk.event.http.databean.ItemRewardFlow;

import java.io.Serializable;
import java.util.List;

/**
 * One ad as the SDK shows it, filled from the server's answer.
 */
public class AdInfo implements Serializable {
    /** What a click on a reward video opens. */
    public enum TargetType { WEB, QUICK_APP, DOWN_LOAD, WX_MINI }

    /** Whether a forced open (a shake) may open the ad's target. */
    public enum ForceType { FORCE, UN_FORCE }

    /** A named value of the ad, such as "materialCache" (seconds) or "shakeListener" (a threshold). */
    public static class Param implements Serializable {
        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }


    public String adId;
    public String videoUrl;
    public String jumpUrl;
    public String imgUrl;
    public String icon;
    public String extConfig;
    /** The deep link or page that a click opens; jumpUrl when the server gives no other. */
    public String invokeUrl;
    public int interactionType;
    public int interactionTypeForce;
    public String requestId;
    public String thAppId;
    public String thAdsId;
    public int videoDuration;
    public int jsLoad;
    /** A page loaded in a hidden WebView when the ad is shown. */
    public String jsSource;
    public String hotArea;
    public String reportsJcUrl;
    public List<ItemEventType> trackEvents;
    public String ip;
    public String timestamp;
    public String slotId;
    public String appId;
    public String wxMiniId;
    public int wxMiniType;
    public int wxMiniTypeValue;
    public String openUrl;
    public String materialUrl;
    public String logoUrl;
    public String coverUrl;
    /** Seconds of play after which the close button shows; 0 shows it at the end. */
    public int closeSeconds;
    public List<Param> params;
    public List<ItemRewardFlow> rewardFlows;
    public TargetType targetType = TargetType.WEB;
    public ForceType forceType = ForceType.FORCE;

    public AdInfo setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public AdInfo setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
