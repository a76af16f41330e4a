package com.dormelor.sdk.event.http.databean;

import java.io.Serializable;
import java.util.List;

/**
 * A follow-up of a reward video: the feed ad (appid, adsid) shown under it and its tracking
 * events. Type "5" with status 1 hides the ad's logo.
 */
public class ItemRewardFlow implements Serializable {
    public String appid;
    public String adsid;
    public String type;
    public int status;
    public List<ItemEventType> track_event;

    public String getAppid() {
        return appid;
    }

    public String getAdsid() {
        return adsid;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public List<ItemEventType> getTrack_event() {
        return track_event;
    }
}
