/*
 * Loads always succeed here and never call onNoAD, unlike GDT; the video option and media listener
 * settings are ignored.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.cfg.VideoOption;

import standin.StandInAds;

/** Stand-in for the GDT (Tencent) ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private View ad;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }

    public void loadAD() {
        StandInAds.post(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        ad = StandInAds.showFullScreen(activity, StandInAds.view(activity, "GDT interstitial " + posId,
                listener::onADExposure, listener::onADClicked, listener::onADClosed));
    }

    public void destroy() {
        StandInAds.remove(ad);
    }
}
