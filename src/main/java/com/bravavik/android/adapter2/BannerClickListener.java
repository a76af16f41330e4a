/*
 * Forwards each SDK click on a banner to the app's banner listener, which is held by the
 * MeishuBannerListener that created it.
 */
package com.bravavik.android.adapter2;

import com.meishu.sdk.core.loader.InteractionListener;

class BannerClickListener implements InteractionListener {

    private final MeishuBannerListener outer;

    public BannerClickListener(MeishuBannerListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClicked() {
        outer.listener.onAdClick();
    }
}
