package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import standin.StandInAds;

/** Stand-in for the Meishu SDK (not served by any registry): called members only; see standin.StandInAds. */
public class RecyclerAdData {
    private final View adView;
    private RecylcerAdInteractionListener interactionListener;

    public RecyclerAdData(Activity activity, String name, RecyclerAdListener listener) {
        adView = StandInAds.view(activity, "Meishu native " + name, listener::onAdExposure, this::clicked, listener::onAdClosed);
    }

    public View getAdView() {
        return adView;
    }

    /** Puts the ad into the container; the click views report clicks. */
    public void bindAdToView(Activity activity, ViewGroup container, List<View> clickViews, RecylcerAdInteractionListener listener) {
        interactionListener = listener;
        for (View view : clickViews) {
            view.setOnClickListener(v -> clicked());
        }
        StandInAds.show(container, adView);
    }

    public void bindMediaView(ViewGroup container, RecyclerAdMediaListener listener) {
    }

    public void destroy() {
        StandInAds.remove(adView);
    }

    private void clicked() {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
    }
}
