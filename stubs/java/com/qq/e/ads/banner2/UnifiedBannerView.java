package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.StandInAds;

/** Stand-in for the GDT (Tencent) ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** Loads the banner and shows it in this view. */
    public void loadAD() {
        StandInAds.post(() -> {
            listener.onADReceive();
            StandInAds.show(this, StandInAds.view(getContext(), "GDT banner " + posId,
                    listener::onADExposure, listener::onADClicked, listener::onADClosed));
        });
    }

    public void setRefresh(int seconds) {
    }

    public void destroy() {
        removeAllViews();
    }
}
