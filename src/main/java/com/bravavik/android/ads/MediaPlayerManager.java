package com.bravavik.android.ads;

import android.media.MediaPlayer;

import com.dormelor.sdk.library.PlayerHelper;

/**
 * The one media player that the video views share, and the view it plays for.
 */
public class MediaPlayerManager {
    private static final MediaPlayerManager instance = new MediaPlayerManager();
    public MediaPlayer mediaPlayer;
    public PlayerHelper currentPlayer;
    /** When currentPlayer started, in System.currentTimeMillis(). */
    public long startTime;

    public static MediaPlayerManager getInstance() {
        return instance;
    }

    /** Prepares url for player on a new media player; its events go to player. */
    public void prepare(final PlayerHelper player, String url) {
        release();
        currentPlayer = player;
        startTime = System.currentTimeMillis();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> player.onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> player.onAutoCompletion());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            player.onError();
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            player.onError();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentPlayer = null;
    }
}
