package com.bravavik.android.ads;

/**
 * Told when an ad's page has loaded or failed, with the ad's report URL.
 */
public interface ReportPageListener {

    void onReportPageLoaded(String adId, String requestId, String thAppId, String thAdsId, String reportsJcUrl);

    void onReportPageError(String adId, String requestId, String thAppId, String thAdsId, String reportsJcUrl);
}
