package com.dormelor.sdk.library;

import com.dormelor.sdk.event.http.databean.ItemEventType;

import java.util.List;

/**
 * One ad as the SDK shows it, filled from the server's answer.
 */
public class AdInfo {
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

    public AdInfo setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public AdInfo setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
