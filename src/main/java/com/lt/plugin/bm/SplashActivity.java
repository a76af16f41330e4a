/*
 * Lays out a vertical column in code and asks AdSdk for a splash ad in the top part, using the
 * unit id, bottom flag and timeout from the launching intent. The page closes only through
 * finish() in the ad listener, on dismiss or on error.
 */
package com.lt.plugin.bm;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lt.plugin.SplashActivityBase;
import com.mob.adsdk.AdSdk;

/**
 * The splash ad page: the unit's splash ad fills the screen, above the app's logo when the bottom
 * flag is set, and the page closes when the ad is dismissed or fails.
 */
public class SplashActivity extends SplashActivityBase {

    public FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        adContainer = new FrameLayout(this);
        // Height 0 with weight 1 makes the container fill whatever height the logo row leaves;
        // without the logo it fills the whole screen.
        root.addView(adContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (getIntent().getBooleanExtra(K_BOTTOM, false)) {
            ImageView logo = new ImageView(this);
            logo.setImageResource(getApplicationInfo().icon);
            root.addView(logo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        // No skip view is passed, and the load waits 5000 ms when the intent has no timeout extra.
        // A not-working SDK or a missing slot calls onError before this returns, so the page can
        // finish inside onCreate.
        AdSdk.getInstance().loadSplashAd(this, getIntent().getStringExtra(K_UID), adContainer, null,
                getIntent().getIntExtra(K_TIMEOUT, 5000), new AdSdk.SplashAdListener() {
                    @Override
                    public void onAdLoad(String unitId) {
                    }

                    @Override
                    public void onAdShow(String unitId) {
                    }

                    @Override
                    public void onAdClick(String unitId) {
                    }

                    @Override
                    public void onAdDismiss(String unitId) {
                        finish();
                    }

                    @Override
                    public void onError(String unitId, int code, String msg) {
                        finish();
                    }
                });
    }
}
