package com.bravavik.android.listener;

/** Hears a rewarded video: ready to show, shown, clicked, rewarded, closed, or an error. */
public interface VideoAdListener extends PlacementListener {

    default void onVideoPrepared() {
    }

    default void onAdShow() {
    }

    default void onAdClick() {
    }

    default void onVideoReward() {
    }

    default void onAdClose() {
    }
}
