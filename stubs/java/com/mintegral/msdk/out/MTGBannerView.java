package com.mintegral.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

import standin.StandInAds;

/** Stand-in for the Mintegral SDK (not served by any registry): called members only; see standin.StandInAds. */
public class MTGBannerView extends FrameLayout {
    private String unitId;
    private BannerAdListener listener;

    public MTGBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /** Loads the banner and shows it in this view. */
    public void load() {
        StandInAds.post(() -> {
            listener.onLoadSuccessed();
            StandInAds.show(this, StandInAds.view(getContext(), "Mintegral banner " + unitId,
                    listener::onLogImpression, listener::onClick, listener::onCloseBanner));
        });
    }

    public void setRefreshTime(int seconds) {
    }

    public void release() {
        removeAllViews();
    }
}
