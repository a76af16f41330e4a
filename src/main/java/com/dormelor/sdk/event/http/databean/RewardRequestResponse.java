/*
 * Plain public fields with no logic, named like the answer's snake_case keys. params reuses
 * AdInfo.Param for named settings, and reward_flows holds the follow-up feed ads.
 */
package com.dormelor.sdk.event.http.databean;

import com.dormelor.sdk.library.AdInfo;

import java.util.List;

/**
 * The server's answer to a reward video request.
 */
public class RewardRequestResponse {
    public String request_id;
    public String app_id;
    public String material_url;
    public String logo_url;
    public String cover_url;
    public String open_url;
    public String target_type;
    public String force_type;
    public String wx_mini_id;
    public int wx_mini_type;
    public int wx_mini_type_value;
    public int close_seconds;
    public List<AdInfo.Param> params;
    public List<ItemRewardFlow> reward_flows;
}
