package com.mob.adsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import com.bravavik.android.adapter2.AdAdapter;
import com.mob.adsdk.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import sdk.ad.AdEntity;

/** The reward activities: the reward video rewards at its end; a task rewards only when done (the ad opened). */
@RunWith(RobolectricTestRunner.class)
public class RewardActivitiesTest {

    private final List<String> events = new ArrayList<>();

    private final AdAdapter.RewardVideoListener2 listener = new AdAdapter.RewardVideoListener2() {
        public void onVideoCached() {
        }

        public void onAdLoad5(AdAdapter.RewardAd ad) {
        }

        public void onError(int errCode, String msg) {
        }

        public void onAdShow() {
            events.add("show");
        }

        public void onAdClick() {
            events.add("click");
        }

        public void onVideoComplete() {
            events.add("complete");
        }

        public void onAdClose() {
            events.add("close");
        }

        public void onReward(String extra) {
            events.add("reward");
        }
    };

    private Activity start(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        while (intent.getComponent() == null) {
            // a link that the ad opened
            intent = shadowOf(host).getNextStartedActivity();
        }
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private AdEntity entity() {
        AdEntity entity = new AdEntity();
        entity.setVideoUrl("http://127.0.0.1:1/v.mp4");
        entity.setImageUrl("http://127.0.0.1:1/i.png");
        entity.setClickUrl("http://127.0.0.1:1/landing");
        return entity;
    }

    @Test
    public void rewardVideoRewardsAtItsEnd() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RewardVideoActivity.startActivity(host, entity(), listener);
        Activity ad = start(host);
        VideoView video = ad.findViewById(R.id.reward_video);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        ad.findViewById(R.id.reward_close).performClick();
        assertEquals("[show, complete, reward, close]", events.toString());
        assertEquals(true, ad.isFinishing());
    }

    @Test
    public void taskRewardsOnlyWhenTheAdIsOpened() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(host));
        TaskRewardVideoActivity.startActivity(host, entity(), listener);
        Activity ad = start(host);
        VideoView video = ad.findViewById(R.id.reward_video);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals("[show, complete]", events.toString());
        video.performClick();
        ad.findViewById(R.id.reward_close).performClick();
        assertEquals("[show, complete, click, reward, close]", events.toString());

        events.clear();
        TaskRewardImageActivity.startActivity(host, entity(), listener);
        ad = start(host);
        ad.findViewById(R.id.reward_close).performClick();
        assertEquals("[show, close]", events.toString());
    }
}
