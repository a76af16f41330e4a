package com.bravavik.android.ads;

import android.view.View;

import com.dormelor.player.FNVideoPlayerStandard;

import java.util.TimerTask;

/**
 * Hides the player's controls a while after it started to prepare or play.
 */
public class ProgressTimerTask extends TimerTask {
    public final FNVideoPlayerStandard player;

    public ProgressTimerTask(FNVideoPlayerStandard player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.post(new Runnable() {
            @Override
            public void run() {
                if (player.currentState == 2) {
                    player.startButton.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
