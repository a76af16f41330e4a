package com.bravavik.android.ads;

/**
 * Hears how opening an ad's target went: the app was there and opened, it is not installed, or
 * opening failed.
 */
public interface Reporter {

    void onInstalled(String msg);

    void onAppNotInstalled(String msg);

    void onOpenFailed(String msg, String url);

}
