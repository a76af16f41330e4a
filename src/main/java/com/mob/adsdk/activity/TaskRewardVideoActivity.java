package com.mob.adsdk.activity;

import android.app.Activity;

import com.bravavik.android.adapter2.AdAdapter;

import sdk.ad.AdEntity;

/** A task reward with a video: the video plays, and the reward comes when the task is done, i.e. the ad is opened. */
public class TaskRewardVideoActivity extends RewardVideoActivity {

    public static void startActivity(Activity activity, AdEntity entity, AdAdapter.RewardVideoListener2 listener) {
        start(activity, TaskRewardVideoActivity.class, entity, listener);
    }

    @Override
    protected void onVideoEnd() {
        listener.onVideoComplete();
    }

    @Override
    protected void onVideoClick() {
        click();
        reward();
    }
}
