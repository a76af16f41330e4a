package com.bravavik.android.player;

import com.bravavik.android.base.exoplayer2.ExoPlaybackException;
import com.bravavik.android.base.exoplayer2.PlaybackParameters;
import com.bravavik.android.base.exoplayer2.Player;
import com.bravavik.android.base.exoplayer2.Timeline;
import com.bravavik.android.base.exoplayer2.source.TrackGroupArray;
import com.bravavik.android.base.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Static no-op versions of each Player.EventListener callback. A listener can delegate any
 * callback it does not handle to the matching method here. Every argument, the listener included,
 * is ignored.
 */
public final class PlayerListenerDefaults {
    /**
     * Does nothing. The timeline, manifest and reason are dropped.
     */
    public static void onTimelineChanged(Player.EventListener playerListener, Timeline timeline, Object manifest, int reason) {
    }

    public static void onTracksChanged(Player.EventListener playerListener, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    public static void onLoadingChanged(Player.EventListener playerListener, boolean isLoading) {
    }

    public static void onPlayerStateChanged(Player.EventListener playerListener, boolean playWhenReady, int playbackState) {
    }

    public static void onRepeatModeChanged(Player.EventListener playerListener, int repeatMode) {
    }

    public static void onShuffleModeEnabledChanged(Player.EventListener playerListener, boolean shuffleModeEnabled) {
    }

    /**
     * The error is dropped here. Nothing is logged or rethrown.
     */
    public static void onPlayerError(Player.EventListener playerListener, ExoPlaybackException error) {
    }

    public static void onPositionDiscontinuity(Player.EventListener playerListener, int reason) {
    }

    public static void onPlaybackParametersChanged(Player.EventListener playerListener, PlaybackParameters playbackParameters) {
    }

    public static void onSeekProcessed(Player.EventListener playerListener) {
    }
}
