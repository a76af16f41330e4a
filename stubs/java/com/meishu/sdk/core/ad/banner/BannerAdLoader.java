package com.meishu.sdk.core.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.StandInAd;

import standin.StandInAds;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class BannerAdLoader extends StandInAd<IBannerAd> implements IBannerAd {
    private View ad;

    public BannerAdLoader(Activity activity, String posId, BannerAdListener listener) {
        super(activity, posId, listener);
    }

    @Override
    public void showAd(ViewGroup container) {
        ad = StandInAds.show(container, view("banner", listener::onAdExposure));
    }

    public void destroy() {
        StandInAds.remove(ad);
    }
}
