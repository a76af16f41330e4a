package com.baidu.mobads.sdk.api;

import org.json.JSONObject;

/** Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface AdViewListener {
    void onAdSwitch();

    void onAdShow(JSONObject info);

    void onAdReady(AdView view);

    void onAdFailed(String message);

    void onAdClick(JSONObject info);

    void onAdClose(JSONObject info);
}
