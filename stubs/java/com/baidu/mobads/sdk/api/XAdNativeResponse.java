package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/** Stand-in for the Baidu mobads SDK (not served by any registry): called members only; see standin.StandInAds. */
public class XAdNativeResponse implements NativeResponse {
    final String adPlaceId;
    private AdDislikeListener dislikeListener;
    private AdInteractionListener interactionListener;

    XAdNativeResponse(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setAdDislikeListener(AdDislikeListener listener) {
        dislikeListener = listener;
    }

    /** The click views report clicks; the ad's exposure is reported once it is on the screen. */
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        interactionListener = listener;
        for (View view : clickViews) {
            view.setOnClickListener(v -> clicked());
        }
    }

    public void setAdPrivacyListener(AdDownloadWindowListener listener) {
    }

    void exposed() {
        if (interactionListener != null) {
            interactionListener.onADExposed();
        }
    }

    void clicked() {
        if (interactionListener != null) {
            interactionListener.onAdClick();
        }
    }

    void disliked() {
        if (dislikeListener != null) {
            dislikeListener.onDislikeClick();
        }
    }
}
