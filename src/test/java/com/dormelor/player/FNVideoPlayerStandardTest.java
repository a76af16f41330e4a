/*
 * Drives an FNVideoPlayerStandard under Robolectric's ShadowMediaPlayer, where SdkTestBase makes
 * every source a 3000 ms video. Each VideoStateListener call is stored as a string in calls. The
 * tests advance the main looper to move the player through its states, then check view visibility
 * and the order of the calls.
 */
package com.dormelor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bravavik.android.ads.VideoStateListener;
import com.dormelor.sdk.SdkTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FNVideoPlayerStandardTest extends SdkTestBase {
    private final List<String> calls = new ArrayList<>();

    /**
     * Attaches the player to the activity and sets playUrl and the listener before any startVideo
     * call, so every callback gets recorded.
     */
    private FNVideoPlayerStandard player(String url) {
        FNVideoPlayerStandard player = new FNVideoPlayerStandard(activity);
        activity.setContentView(player);
        player.playUrl = url;
        player.videoStateListener = new VideoStateListener() {
            public void onShow() {
                calls.add("show");
            }

            public void onPlay() {
                calls.add("play");
            }

            public void onFinish() {
                calls.add("finish");
            }

            public void onComplete() {
                calls.add("complete");
            }

            public void onProgress(long total, long remain) {
                calls.add("progress " + total + " " + remain);
            }

            public void onError(int code, String msg, String extra) {
                calls.add("error " + code);
            }
        };
        return player;
    }

    @Test
    public void playingGoesThroughItsStatesWithProgress() {
        FNVideoPlayerStandard player = player("http://127.0.0.1/a.mp4");
        player.startVideo();
        assertEquals(1, player.currentState);
        // One idle pass runs the posted media-player callbacks, which moves the state to 2 and
        // hides the cover.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, player.currentState);
        assertEquals(View.INVISIBLE, player.coverView.getVisibility());
        // Four seconds is past the 3000 ms length, so playback runs to its end and the thumbnail
        // shows again.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(6, player.currentState);
        assertEquals(View.VISIBLE, player.thumbView.getVisibility());
        assertEquals("show", calls.get(0));
        assertEquals("play", calls.get(1));
        assertTrue(calls.contains("progress 3000 3700"));
        // The final progress report, then finish, then complete must be the last three calls, in
        // that order.
        assertEquals(List.of("progress 3000 1000", "finish", "complete"), calls.subList(calls.size() - 3, calls.size()));
    }

    @Test
    public void anEmptyUrlIs50201AndAPlayErrorIs50202() {
        // An empty URL reports its error without any "show" before it.
        player("").startVideo();
        // Setting this data source now throws an IOException, so the second player gets as far as
        // "show" and then reports a play error.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://127.0.0.1/bad.mp4"), new java.io.IOException());
        player("http://127.0.0.1/bad.mp4").startVideo();
        assertEquals(List.of("error 50201", "show", "error 50202"), calls);
    }
}
