/*
 * Plays the ad's video full screen in a VideoView: startActivity hands the ad and listener over
 * through RewardActivity.start, show wires up the player, and the player's callbacks go to
 * onVideoEnd and onVideoClick, which a subclass may override to move the reward.
 */
package com.mob.adsdk.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.bravavik.android.adapter2.AdAdapter;
import com.mob.adsdk.R;

import sdk.ad.AdEntity;

/** A reward video: the ad's video plays; watched to its end, it gives the reward. */
public class RewardVideoActivity extends RewardActivity {

    public static void startActivity(Activity activity, AdEntity entity, AdAdapter.RewardVideoListener2 listener) {
        start(activity, RewardVideoActivity.class, entity, listener);
    }

    @Override
    protected int layoutId() {
        return R.layout.mob_reward_video;
    }

    @Override
    protected void show() {
        VideoView video = findViewById(R.id.reward_video);
        video.setVideoURI(Uri.parse(entity.getVideoUrl()));
        // Playback begins only after the player reports the stream as prepared.
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoEnd();
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoClick();
            }
        });
    }

    /**
     * Completion first reports onVideoComplete and then grants the reward; reward() ignores any
     * repeat call.
     */
    protected void onVideoEnd() {
        listener.onVideoComplete();
        reward();
    }

    /**
     * A tap on the video counts as an ad click, and here it gives no reward.
     */
    protected void onVideoClick() {
        click();
    }
}
