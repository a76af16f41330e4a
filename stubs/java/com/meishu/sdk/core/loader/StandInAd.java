package com.meishu.sdk.core.loader;

import android.app.Activity;
import android.view.View;

import standin.StandInAds;

/**
 * Stand-in for the Meishu SDK (not served by any registry): what its ads share. A load answers
 * the loader's listener with onAdLoaded and onAdReady; a shown ad reports its exposure and close
 * to the loader's listener and its clicks to the ad's interaction listener.
 */
public class StandInAd<T> {
    protected final Activity activity;
    protected final String posId;
    protected final AdLoadListener<T> listener;
    protected InteractionListener interactionListener;

    protected StandInAd(Activity activity, String posId, AdLoadListener<T> listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /** Answers the load with this ad. */
    @SuppressWarnings("unchecked")
    public void loadAd() {
        T ad = (T) this;
        StandInAds.post(() -> {
            listener.onAdLoaded(ad);
            listener.onAdReady(ad);
        });
    }

    public void setInteractionListener(InteractionListener listener) {
        interactionListener = listener;
    }

    public AdData getData() {
        return new AdData();
    }

    protected View view(String kind, Runnable onShow) {
        return StandInAds.view(activity, "Meishu " + kind + " " + posId, onShow, () -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked();
            }
        }, listener::onAdClosed);
    }
}
