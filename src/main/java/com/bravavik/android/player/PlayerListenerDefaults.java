/*
 * Each method takes the listener as its first parameter, followed by that callback's own
 * parameters, and has an empty body.
 */
package com.bravavik.android.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Static no-op versions of each Player.Listener callback. A listener can delegate any
 * callback it does not handle to the matching method here. Every argument, the listener included,
 * is ignored.
 */
public final class PlayerListenerDefaults {
    /**
     * manifest is a plain Object and is never read, so null or a value of any type is accepted.
     */
    public static void onTimelineChanged(Player.Listener playerListener, Timeline timeline, Object manifest, int reason) {
    }

    public static void onTracksChanged(Player.Listener playerListener, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    public static void onLoadingChanged(Player.Listener playerListener, boolean isLoading) {
    }

    /**
     * playbackState is not checked against any range; every value is ignored alike.
     */
    public static void onPlayerStateChanged(Player.Listener playerListener, boolean playWhenReady, int playbackState) {
    }

    public static void onRepeatModeChanged(Player.Listener playerListener, int repeatMode) {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener playerListener, boolean shuffleModeEnabled) {
    }

    /**
     * A playback error passed here is dropped without logging, so a listener that delegates this
     * callback reports no failure.
     */
    public static void onPlayerError(Player.Listener playerListener, ExoPlaybackException error) {
    }

    public static void onPositionDiscontinuity(Player.Listener playerListener, int reason) {
    }

    public static void onPlaybackParametersChanged(Player.Listener playerListener, PlaybackParameters playbackParameters) {
    }

    /**
     * Takes only the listener because this callback carries no data of its own.
     */
    public static void onSeekProcessed(Player.Listener playerListener) {
    }
}
