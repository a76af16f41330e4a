package com.dormelor.sdk.event.http.databean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One ad of a request: its position, app and ad ids, and, for the grouped loader (ad2), its
 * channel, ad type, group, whether it may be preloaded, and when each event ("1" requested, "22"
 * loaded, "2" shown, "5" rewarded, "6" ended) happened.
 */
public class AdBean {
    public String appId;
    public String adId;
    public String name;
    public String posId;
    public String channel;
    public String adType;
    public int groupIndex;
    public boolean canPreload;
    public final Map<String, Long> events = new LinkedHashMap<>();

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdId() {
        return adId;
    }

    public String getPosId() {
        return posId;
    }

    public String getChannel() {
        return channel;
    }

    public String getAdType() {
        return adType;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public boolean isCanPreload() {
        return canPreload;
    }

    public synchronized void recordEvent(String event, long time) {
        events.put(event, time);
    }
}
