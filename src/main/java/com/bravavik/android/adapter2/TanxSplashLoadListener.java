/*
 * Reports a Tanx splash load result to the SplashListener. Errors and timeouts become negative
 * codes. A non-empty result becomes a SplashBiddingAd built on the first ad. Outside bidding, the
 * adapter attaches its splash listener to that ad before the load is reported.
 */
package com.bravavik.android.adapter2;

import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.ad.loader.ITanxAdLoader;
import com.alimm.tanx.ui.splash.ITanxSplashExpressAd;
import com.bravavik.android.model.AdConfig2.AdSlot;
import com.bravavik.android.util.StringUtil;

import java.util.List;

public class TanxSplashLoadListener implements ITanxAdLoader.OnAdLoadListener<ITanxSplashExpressAd> {
    public final boolean bidding;
    public final AdSlot slot;
    public final ITanxAdLoader loader;
    public final TanxAdapter adapter;
    public final AdAdapter.SplashListener listener;

    public TanxSplashLoadListener(TanxAdapter adapter, AdAdapter.SplashListener listener, boolean bidding,
                              AdSlot slot, ITanxAdLoader loader) {
        this.adapter = adapter;
        this.listener = listener;
        this.bidding = bidding;
        this.slot = slot;
        this.loader = loader;
    }

    @Override
    public void onError(TanxError tanxError) {
        // Tanx load errors map to -91003, carrying Tanx's own message.
        listener.onError(-91003, tanxError.getMessage());
    }

    @Override
    public void onLoaded(List<ITanxSplashExpressAd> ads) {
        // A null or empty list counts as a failure with code -91000, so ads.get(0) below always
        // has an element.
        if (ads == null || ads.isEmpty()) {
            listener.onError(-91000, StringUtil.decode(""));
            return;
        }
        ITanxSplashExpressAd ad = ads.get(0);
        // In bidding mode no listener is attached at this point, and the full list still goes into
        // the SplashBiddingAd.
        if (!bidding) {
            TanxAdapter.setSplashListener(adapter, ad, listener);
        }
        listener.onAdLoad(new SplashBiddingAd(this, ad, ads));
    }

    @Override
    public void onTimeOut() {
        // A timeout is reported as its own code, -91002, separate from load errors.
        listener.onError(-91002, StringUtil.decode(""));
    }
}
