package com.bravavik.android.ads;

/**
 * Told when an ad's page has loaded or failed.
 */
public interface PageLoadListener {

    void onPageLoaded(String adId, String requestId, String thAppId, String thAdsId);

    void onPageError(String adId, String requestId, String thAppId, String thAdsId);
}
