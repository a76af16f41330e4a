/*
 * WebViewClient subclass that adds only a public intercept flag, false by default.
 */
package com.bravavik.android.webview;

import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {

    public boolean interceptEnabled = false;

}
