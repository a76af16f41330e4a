package com.dormelor.sdk.event.http.databean;

/**
 * The app and ad ids of one ad request.
 */
public class AdBean {
    public String appId;
    public String adId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
