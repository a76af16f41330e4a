/*
 * Callbacks for download progress, completion and failure, with completion and progress reporting
 * the app name and logo.
 */
package com.bravavik.android.ad3;

public interface DownloadListener {
    void onDownloadFinished(long length,String appName,String appLogo);
    void onDownloadError(String filePath,String msg);
    void onDownloadProgress(long progress,String appName,String appLogo);
}
