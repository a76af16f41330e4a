/*
 * Shows the ad's image full screen and grants the reward on a tap: the tap reports the click and
 * opens the ad through RewardActivity.click, then calls reward, which pays out only once however
 * often the image is tapped.
 */
package com.mob.adsdk.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bravavik.android.adapter2.AdAdapter;
import com.mob.adsdk.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import sdk.ad.AdEntity;

/** A task reward with an image: the reward comes when the task is done, i.e. the ad is opened. */
public class TaskRewardImageActivity extends RewardActivity {

    public static void startActivity(Activity activity, AdEntity entity, AdAdapter.RewardVideoListener2 listener) {
        start(activity, TaskRewardImageActivity.class, entity, listener);
    }

    @Override
    protected int layoutId() {
        return R.layout.mob_task_reward_image;
    }

    @Override
    protected void show() {
        ImageView image = findViewById(R.id.reward_image);
        // Universal Image Loader fetches the image from the ad's image url in the background and
        // then puts it into the view.
        ImageLoader.getInstance().displayImage(entity.getImageUrl(), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click();
                reward();
            }
        });
    }
}
