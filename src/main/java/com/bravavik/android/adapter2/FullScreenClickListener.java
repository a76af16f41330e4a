/*
 * Forwards each SDK click on a full-screen video ad to the interstitial listener held by its
 * FullScreenVideoListener.
 */
package com.bravavik.android.adapter2;

import com.meishu.sdk.core.loader.InteractionListener;

class FullScreenClickListener implements InteractionListener {
    private final FullScreenVideoListener outer;

    public FullScreenClickListener(FullScreenVideoListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked() {
        outer.listener.onAdClick();
    }
}
