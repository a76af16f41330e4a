/*
 * Receives an ad's load and show results, along with the inherited shake and page-load events.
 */
package com.bravavik.android.ads;

public interface AdEventListener extends ShakeCallback, PageLoadListener{

    void onLoadSuccess(String adId, String requestId, String thAppId, String thAdsId);

    void onShowSuccess(String adId, String requestId, String thAppId, String thAdsId, int code, String msg);

}
