package com.lt.plugin.bm;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The CPA page: the url of extra k_extra in a web view, under the title k_title, on a dark
 * background when k_dark_theme is set.
 */
public class CpaActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("k_title"));
        webView = new WebView(this);
        webView.setBackgroundColor(getIntent().getBooleanExtra("k_dark_theme", false) ? Color.BLACK : Color.WHITE);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("k_extra"));
    }
}
