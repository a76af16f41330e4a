package com.bravavik.android.ads;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravavik.android.log.Logger;
import com.dormelor.sdk.api.FnBaseListener;

import java.util.Collections;

/**
 * The splash ad: its view once loaded, shown in the group with a skip label that counts down and
 * then closes it.
 */
public class AdPresenter extends BaseFlowManager<FnBaseListener>
        implements SkipCountDownTimer.FinishCallback, ReportPageListener {
    /** How long a splash lasts. */
    public static final long SHOW_MILLIS = 5000L;
    public static AdPresenter instance;
    public FrameLayout adView;
    public SkipCountDownTimer skipTimer;
    public boolean closed;

    @Override
    public void onAdLoaded(String adId, String requestId, String thAppId, String thAdsId) {
        closed = false;
        skipTimer = null;
        adView = buildAdView(adInfo, false);
        sendEvent(handler, listener, EVENT_LOADED, Collections.<View>singletonList(adView));
    }

    /** Shows the loaded splash in group, with its skip label; the ad's page loads when it has one. */
    public void showAd() {
        if (adView == null || group == null || closed) {
            return;
        }
        TextView skip = new TextView(activity);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTimerFinish();
            }
        });
        adView.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        group.removeAllViews();
        group.addView(adView);
        skipTimer = new SkipCountDownTimer(skip, SHOW_MILLIS, 1000L, this);
        skipTimer.start();
        if (!TextUtils.isEmpty(adInfo.jsSource)) {
            new WebViewLoader<ReportPageListener>(new WebView(activity), activity, adInfo, this);
        }
    }

    /** The skip label ran out or was tapped, or the time ran out before the splash showed. */
    @Override
    public void onTimerFinish() {
        if (closed) {
            return;
        }
        closed = true;
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        if (adView != null) {
            close(adView);
        } else {
            sendEvent(handler, listener, EVENT_CLOSE, null);
        }
    }

    @Override
    public void onReportPageLoaded(String adId, String requestId, String thAppId, String thAdsId, String reportsJcUrl) {
        Logger.debug("FnSplash", "page loaded " + adId + " " + requestId);
    }

    @Override
    public void onReportPageError(String adId, String requestId, String thAppId, String thAdsId, String reportsJcUrl) {
        Logger.error("FnSplash", "page failed " + adId + " " + requestId);
    }
}
