/*
 * Builds its layout in code as a vertical column: the web view takes all remaining height, and a
 * feed ad container sits below it. ToolApi receives the web view and this activity as its
 * FnH5Listener, so the page's Alipay and link events come back to alipayReport and openUrlReport.
 * Both of those only log.
 */
package com.dormelor.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bravavik.android.ads.FeedListener;
import com.bravavik.android.log.Logger;
import com.dormelor.sdk.api.FnFlow;
import com.dormelor.sdk.api.FnH5Listener;
import com.dormelor.sdk.api.ToolApi;

import wendu.dsbridge.DWebView;

/**
 * The SDK's H5 page: the page of {@link #EXTRA_URL} in the JS bridge's web view with ToolApi
 * registered, and below it a feed ad of the slot {@link #EXTRA_AD_ID}.
 */
public class FnH5Activity extends Activity implements FnH5Listener {
    public static final String TAG = "FnH5Activity";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_AD_ID = "ad_id";

    public DWebView webView;
    public FrameLayout feedContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        webView = new DWebView(this);
        // The API object is registered before any URL is loaded, so the page's scripts can reach
        // it from the start. The null argument means no namespace.
        webView.addJavascriptObject(new ToolApi(webView, this, this), null);
        feedContainer = new FrameLayout(this);
        // The container starts GONE and takes no space, so the web view fills the screen.
        feedContainer.setVisibility(View.GONE);
        // A height of 0 with weight 1 gives the web view whatever height the container leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(feedContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // If the url extra is missing or empty, nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        String adId = getIntent().getStringExtra(EXTRA_AD_ID);
        // A feed ad is requested only when an ad id extra is present. Its FeedListener is bound to
        // this activity.
        if (!TextUtils.isEmpty(adId)) {
            FnFlow.getInstance().loadAd(this, adId, 1, new FeedListener(this));
        }
    }

    @Override
    public void alipayReport() {
        Logger.info(TAG, "alipay opened");
    }

    @Override
    public void openUrlReport() {
        Logger.info(TAG, "url opened");
    }
}
