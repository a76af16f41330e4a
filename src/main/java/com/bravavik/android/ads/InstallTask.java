/*
 * Queues the download of the offered app's openUrl with the system DownloadManager. The file goes
 * into the activity's external Downloads folder, named after the URL's last path segment. Any
 * exception is reported to the activity's appListener as an open failure, with the URL.
 */
package com.bravavik.android.ads;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.bravavik.android.log.Logger;
import com.dormelor.sdk.activity.FnVideoActivity;

/**
 * Downloads the app that a download ad offers (its openUrl) through the system's downloads.
 */
public class InstallTask implements Runnable {
    public final FnVideoActivity activity;

    public InstallTask(FnVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = activity.adInfo.openUrl;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS,
                            Uri.parse(url).getLastPathSegment());
            long id = ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            Logger.info("InstallTask", "download " + id + " " + url);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null" rather than
            // failing.
            activity.appListener.onOpenFailed(String.valueOf(e.getMessage()), url);
        }
    }
}
