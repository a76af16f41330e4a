package com.bravavik.android.ads;

/**
 * Combines shake and page-load callbacks with load and show results.
 */
public interface AdEventListener extends ShakeCallback, PageLoadListener{

    void onLoadSuccess(String adid, String request_id, String th_app_id, String th_ads_id);

    void onShowSuccess(String adid, String request_id, String th_app_id, String th_ads_id, int code, String msg);

}
