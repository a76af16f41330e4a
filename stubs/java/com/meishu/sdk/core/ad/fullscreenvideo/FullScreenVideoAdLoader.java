package com.meishu.sdk.core.ad.fullscreenvideo;

import android.app.Activity;

import com.meishu.sdk.core.loader.StandInAd;

import standin.StandInAds;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class FullScreenVideoAdLoader extends StandInAd<IFullScreenVideoAd> implements IFullScreenVideoAd {
    public FullScreenVideoAdLoader(Activity activity, String posId, FullScreenVideoAdListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void showAd() {
        StandInAds.showFullScreen(activity, view("full-screen video", listener::onAdExposure));
    }
}
