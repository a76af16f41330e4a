/*
 * Declares a loaded ad's bid, win and loss notices, view binding and three listener types.
 */
package com.qumeng.advlib.core;

import android.os.Bundle;
import android.view.ViewGroup;

/** Stand-in for the QM ad SDK's loaded ad (not served by any registry). */
public interface IMultiAdObject {

    int getECPM();

    void winNotice(int price);

    void lossNotice(int price, String winnerPrice, String reason);

    void setADStateListener(ADStateListener listener);

    void bindView(ViewGroup container, ADEventListener listener);

    void setOnMediaStateListener(MediaStateListener listener);

    interface ADStateListener {
        void onAdEvent(int eventType, Bundle bundle);
    }

    interface ADEventListener {
        void onADExposed();

        void onAdClick();

        void onAdFailed(String message);
    }

    interface MediaStateListener {
        void onVideoCompleted();

        void onVideoPause();

        void onVideoReady();

        void onVideoResume();

        void onVideoStart();

        void onVideoStop();
    }
}
