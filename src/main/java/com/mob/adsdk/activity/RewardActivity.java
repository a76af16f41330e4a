package com.mob.adsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravavik.android.adapter2.AdAdapter;
import com.bravavik.android.adrequest.AdClickHandler;
import com.bravavik.android.db.TrackingReporter;
import com.mob.adsdk.R;

import sdk.ad.AdEntity;

/**
 * A full-screen reward ad of the SDK's own: it shows the ad handed to startActivity and tells its
 * listener of show, click, video complete, reward and close. The close icon ends it at any time;
 * the reward comes only when the ad's task is done (each subclass says which).
 */
public abstract class RewardActivity extends Activity {

    private static AdEntity pendingEntity;
    private static AdAdapter.RewardVideoListener2 pendingListener;

    protected AdEntity entity;
    protected AdAdapter.RewardVideoListener2 listener;
    private boolean rewarded;

    static void start(Activity activity, Class<? extends RewardActivity> type, AdEntity entity, AdAdapter.RewardVideoListener2 listener) {
        pendingEntity = entity;
        pendingListener = listener;
        activity.startActivity(new Intent(activity, type));
    }

    protected abstract int layoutId();

    /** Puts the ad into the layout's views. */
    protected abstract void show();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entity = pendingEntity;
        listener = pendingListener;
        pendingEntity = null;
        pendingListener = null;
        if (entity == null) {
            finish();
            return;
        }
        setContentView(layoutId());
        findViewById(R.id.reward_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClose();
                finish();
            }
        });
        show();
        TrackingReporter.getInstance().reportShow(entity, 11, 0, 0);
        listener.onAdShow();
    }

    /** The ad is tapped: it opens its link. */
    protected void click() {
        TrackingReporter.getInstance().reportClick(entity, 12, null);
        AdClickHandler.handleClick(this, entity, null);
        listener.onAdClick();
    }

    /** The ad's task is done: the reward, once. */
    protected void reward() {
        if (!rewarded) {
            rewarded = true;
            listener.onReward(null);
        }
    }
}
