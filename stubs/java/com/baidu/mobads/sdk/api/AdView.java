package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.widget.FrameLayout;

import org.json.JSONObject;

import standin.StandInAds;

/** Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see standin.StandInAds. */
public class AdView extends FrameLayout {
    private final String adPlaceId;

    public AdView(Activity activity, String adPlaceId) {
        super(activity);
        this.adPlaceId = adPlaceId;
    }

    /** The banner loads once it has a listener, and shows in this view. */
    public void setListener(final AdViewListener listener) {
        StandInAds.post(() -> {
            listener.onAdReady(this);
            StandInAds.show(this, StandInAds.view(getContext(), "Baidu banner " + adPlaceId,
                    () -> listener.onAdShow(new JSONObject()), () -> listener.onAdClick(new JSONObject()),
                    () -> listener.onAdClose(new JSONObject())));
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
