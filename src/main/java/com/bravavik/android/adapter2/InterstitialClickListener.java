/*
 * Forwards each SDK click on an interstitial to the app's interstitial listener, held by the
 * MeishuInterstitialListener that created it.
 */
package com.bravavik.android.adapter2;

import com.meishu.sdk.core.loader.InteractionListener;

class InterstitialClickListener implements InteractionListener {
    private final MeishuInterstitialListener outer;

    public InterstitialClickListener(MeishuInterstitialListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked() {
        outer.listener.onAdClick();
    }
}
