/*
 * Receives a File that is ready, together with its path string and an int id.
 */
package com.bravavik.android.ads;

import java.io.File;

public  interface DownloadCallback {

    void onFileReady(File file, String path,int fId);

}
