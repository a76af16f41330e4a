/*
 * Forwards each SDK click on a splash ad to the app's splash listener held by its
 * MeishuSplashListener.
 */
package com.bravavik.android.adapter2;

import com.meishu.sdk.core.loader.InteractionListener;

class SplashClickListener implements InteractionListener {

    private final MeishuSplashListener outer;

    public SplashClickListener(MeishuSplashListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked() {
        outer.listener.onAdClick();
    }
}
