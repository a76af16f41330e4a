/*
 * Hosts an H5 page: start keeps the listener in a static field and passes the unit id and url as
 * extras, onCreate takes both, registers JsBridge and loads the url, and onDestroy clears
 * JsBridge's banner and native ads before the activity goes.
 */
package com.mob.adsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravavik.android.config.JsBridge;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.R;

import wendu.dsbridge.DWebView;

/**
 * An H5 ad page: the page runs in a DSBridge web view with the SDK's JsBridge registered; a page
 * that fails to load reaches the WebListener that AdSdk.startWebActivity was given.
 */
public class WebActivity extends Activity {

    public static final String EXTRA_UNIT_ID = "unit_id";
    public static final String EXTRA_URL = "url";

    /**
     * A listener cannot travel in an Intent, so start parks it here for the next onCreate; a
     * second start before then replaces it.
     */
    private static AdSdk.WebListener pendingListener;

    public DWebView webView;

    public static void start(Activity activity, String unitId, String url, AdSdk.WebListener listener) {
        pendingListener = listener;
        activity.startActivity(new Intent(activity, WebActivity.class)
                .putExtra(EXTRA_UNIT_ID, unitId)
                .putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mob_web);
        final String unitId = getIntent().getStringExtra(EXTRA_UNIT_ID);
        final AdSdk.WebListener listener = pendingListener;
        // Cleared once taken, so a later activity never reports to this one's listener.
        pendingListener = null;
        webView = findViewById(R.id.mob_web_view);
        webView.addJavascriptObject(new JsBridge(webView), null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only failures of the page itself are reported; a failing image or script inside
                // the page stays silent, and with no listener nothing is sent.
                if (listener != null && request.isForMainFrame()) {
                    // The description is a CharSequence, so String.valueOf turns it into the
                    // String that onError takes.
                    listener.onError(unitId, error.getErrorCode(), String.valueOf(error.getDescription()));
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        JsBridge.destroyBannerAds();
        JsBridge.destroyNativeAds();
        super.onDestroy();
    }
}
