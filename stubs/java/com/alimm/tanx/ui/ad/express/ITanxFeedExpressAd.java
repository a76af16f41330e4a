package com.alimm.tanx.ui.ad.express;

import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;

/** Stand-in for the Tanx SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface ITanxFeedExpressAd extends ITanxAd {
    View getAdView();

    void setOnFeedAdListener(OnFeedAdListener listener);

    interface OnFeedAdListener {
        void onClick(ITanxAd ad);

        void onAdShow(ITanxAd ad);

        void onAdClose(ITanxAd ad);
    }
}
