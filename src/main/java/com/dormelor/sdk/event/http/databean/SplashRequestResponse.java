/*
 * Plain public fields, each with a getter that returns it as stored, with no defaults or checks.
 * Unset strings and lists are null.
 */
package com.dormelor.sdk.event.http.databean;

import java.util.List;

/**
 * The server's answer to an ad request (splash, banner and interstitial), and one ad of a feed answer.
 */
public class SplashRequestResponse {
    public String video_url;
    public String jump_url;
    public String img_url;
    public String icon;
    public String ext_config;
    public String customized_invoke_url;
    /**
     * Numeric fields read 0 when the answer leaves them out, so a real 0 cannot be told apart from
     * a missing value.
     */
    public int interactionType;
    public int interactionTypeForce;
    public String request_id;
    public String th_app_id;
    public String th_ads_id;
    public int video_duration;
    public int js_load;
    public String js_source;
    public String hot_area;
    public String reports_jc_url;
    /**
     * This list is null, not empty, when absent, so callers of getTrack_event must check for null.
     */
    public List<ItemEventType> track_event;

    public String getVideo_url() {
        return video_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getIcon() {
        return icon;
    }

    public String getExt_config() {
        return ext_config;
    }

    public String getCustomized_invoke_url() {
        return customized_invoke_url;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getInteractionTypeForce() {
        return interactionTypeForce;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getTh_app_id() {
        return th_app_id;
    }

    public String getTh_ads_id() {
        return th_ads_id;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public int getJs_load() {
        return js_load;
    }

    public String getJs_source() {
        return js_source;
    }

    public String getHot_area() {
        return hot_area;
    }

    public String getReports_jc_url() {
        return reports_jc_url;
    }

    /**
     * Returns the same list object, so changes made by a caller show up here.
     */
    public List<ItemEventType> getTrack_event() {
        return track_event;
    }
}
