/*
 * Loads an ad's jsSource URL into a WebView and reports the page outcome to a listener whose
 * runtime type decides which call it gets. The constructor runs setup at once, so webView and
 * adInfo must be non-null at that point. With an empty jsSource, nothing is configured or loaded.
 * Finished pages and load errors go to onPageLoaded or onPageError for an AdEventListener, or to
 * the report-page variants with reportsJcUrl for a ReportPageListener. A listener of any other
 * type hears nothing.
 */
package com.bravavik.android.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormelor.sdk.library.AdInfo;

public class WebViewLoader<T> {

    public T listener;

    public AdInfo adInfo;
    public WebView webView;

    public WebViewLoader(WebView webView, Context context, AdInfo adInfo, T pageloadListener) {
        this.webView = webView;
        this.adInfo = adInfo;
        this.listener = pageloadListener;
        setup();
    }

    public void setup() {
        WebSettings webSettings = null;
        if (!TextUtils.isEmpty(adInfo.jsSource)) {
            webSettings = webView.getSettings();
            webView.requestFocusFromTouch();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.supportMultipleWindows();
            // Cached copies are used whenever present, even if expired, and the network only when
            // there are none.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setAllowFileAccess(true);
            webSettings.setNeedInitialFocus(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");


            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning false lets the WebView load every link itself. Both overloads are
                    // overridden because older API levels call only the String one.
                    return false;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (listener != null) {
                        // AdEventListener is checked first, so a listener that is also a
                        // ReportPageListener gets only the ad callback. The cast to
                        // PageLoadListener holds because AdEventListener extends it.
                        if (listener instanceof AdEventListener) {
                            ((PageLoadListener) listener).onPageLoaded(adInfo.adId, adInfo.requestId, adInfo.thAppId, adInfo.thAdsId);
                        } else if (listener instanceof ReportPageListener) {
                            ((ReportPageListener) listener).onReportPageLoaded(adInfo.adId, adInfo.requestId, adInfo.thAppId, adInfo.thAdsId, adInfo.reportsJcUrl);
                        }

                    }
                    super.onPageFinished(view, url);
                }


                @Override
                public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                    super.onPageStarted(webView, url, bitmap);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    if (listener != null) {
                        // This uses the same dispatch as onPageFinished with the error variants.
                        // The error code, description and failing URL are not passed on.
                        if (listener instanceof AdEventListener) {
                            ((PageLoadListener) listener).onPageError(adInfo.adId, adInfo.requestId, adInfo.thAppId, adInfo.thAdsId);
                        } else if (listener instanceof ReportPageListener) {
                            ((ReportPageListener) listener).onReportPageError(adInfo.adId, adInfo.requestId, adInfo.thAppId, adInfo.thAdsId, adInfo.reportsJcUrl);
                        }

                    }
                    super.onReceivedError(view, errorCode, description, failingUrl);

                }


                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // Cancelling refuses the connection on any certificate error, so that page
                    // does not load.
                    sslErrorHandler.cancel();
                }
            });
            // The URL is loaded only after the client is attached, so events from the first page
            // already reach the listener.
            webView.loadUrl(adInfo.jsSource);
     }
  }
}
