package com.bravavik.android.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dormelor.sdk.library.AdInfo;

/**
 * Holds the banner or interstitial request under way, and opens an ad's target: a web page in the
 * browser, or a deep link in its app.
 */
public class AdLoader {
    public static AdLoader instance;
    public Activity activity;
    public String adId;
    public RequestCallback callback;
    public AdInfo adInfo;

    /** Opens the ad's deep link, else its target, else its page. */
    public void load(Activity activity, Reporter reporter) {
        String url = !TextUtils.isEmpty(adInfo.invokeUrl) ? adInfo.invokeUrl
                : !TextUtils.isEmpty(adInfo.openUrl) ? adInfo.openUrl : adInfo.jumpUrl;
        loadWithUrl(activity, reporter, url);
    }

    public void loadWithUrl(Activity activity, Reporter reporter, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        boolean web = WebUtils.isWebUrl(url);
        if (!web && intent.resolveActivity(activity.getPackageManager()) == null) {
            if (reporter != null) {
                reporter.onAppNotInstalled(url);
            }
            return;
        }
        try {
            activity.startActivity(intent);
            if (!web && reporter != null) {
                reporter.onInstalled(url);
            }
        } catch (Exception e) {
            if (reporter != null) {
                reporter.onOpenFailed(e.getMessage(), url);
            }
        }
    }
}
