/*
 * Empty H5BrowserListener passed to ShanHuAD.init during interstitial setup.
 */
package com.bravavik.android.adinit;

import com.tencent.ep.shanhuad.adpublic.H5BrowserListener;

public final class H5BrowserCallback implements H5BrowserListener {

}
