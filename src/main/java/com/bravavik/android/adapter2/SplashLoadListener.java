/*
 * Turns a Mintegral splash preload result into the caller's splash callbacks: success yields a
 * SplashReadyAd that later shows through the handler kept here, and failure is reported as -70001
 * with the SDK message. The request type passed by the SDK is ignored.
 */
package com.bravavik.android.adapter2;

import com.bravavik.android.model.AdConfig2.AdSlot;
import com.mintegral.msdk.out.MTGSplashHandler;
import com.mintegral.msdk.out.MTGSplashLoadListener;

public class SplashLoadListener implements MTGSplashLoadListener {
    public final MTGSplashHandler handler;
    public final AdAdapter.SplashListener listener;
    public final AdSlot adSlot;

    /**
     * The adapter argument is not kept.
     */
    public SplashLoadListener(MintegralAdapter outer, AdAdapter.SplashListener listener, AdSlot adSlot, MTGSplashHandler splashAD) {
        this.listener = listener;
        this.adSlot = adSlot;
        handler = splashAD;
    }

    @Override
    public void onLoadSuccessed(int reqType) {
        listener.onAdLoad(new SplashReadyAd(this));
    }

    @Override
    public void onLoadFailed(String msg, int reqType) {
        listener.onError(-70001, msg);
    }

}
