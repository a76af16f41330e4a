/*
 * Showing a splash here reports only onAdPresent and exposure, and the timeout and container
 * arguments go unused.
 */
package com.meishu.sdk.core.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.meishu.sdk.core.loader.StandInAd;

import standin.StandInAds;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class SplashAdLoader extends StandInAd<ISplashAd> implements ISplashAd {
    private final SplashAdListener splashListener;

    public SplashAdLoader(Activity activity, ViewGroup container, String posId, SplashAdListener listener, int timeout) {
        super(activity, posId, listener);
        splashListener = listener;
    }

    @Override
    public void showAd(ViewGroup container) {
        StandInAds.show(container, view("splash", () -> {
            splashListener.onAdPresent(this);
            listener.onAdExposure();
        }));
    }
}
