/*
 * Loads here always succeed, unlike Mintegral, which can report onLoadFailed; view size,
 * close-button and mute settings are ignored.
 */
package com.mintegral.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;

import standin.StandInAds;

/** Stand-in for the Mintegral SDK (not served by any registry): called members only; see standin.StandInAds. */
public class MTGNativeAdvancedHandler {
    private final Activity activity;
    private final String unitId;
    private NativeAdvancedAdListener listener;
    private ViewGroup adView;

    public MTGNativeAdvancedHandler(Activity activity, String placementId, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setNativeViewSize(int width, int height) {
    }

    public void setCloseButtonState(MTGMultiStateEnum state) {
    }

    public void setPlayMuteState(int state) {
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        adView = (ViewGroup) StandInAds.view(activity, "Mintegral native " + unitId,
                () -> listener.onLogImpression(), () -> listener.onClick(), () -> listener.onClose());
        StandInAds.post(listener::onLoadSuccessed);
    }

    public ViewGroup getAdViewGroup() {
        return adView;
    }

    public void release() {
        StandInAds.remove(adView);
    }
}
