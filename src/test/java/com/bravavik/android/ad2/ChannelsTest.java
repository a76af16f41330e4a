package com.bravavik.android.ad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravavik.android.ad.Heard;
import com.bravavik.android.adx.view.rewardvideo.FoxADXRewardVideoAd;
import com.dormelor.sdk.event.http.databean.AdBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Each channel as AdFetchTask makes it, in a group that is running. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    private final Heard heard = new Heard();
    private final Object listener = heard.listener(AdStateListener.class, AdShowCallback.class, ContentPageListener.class);

    private AdFetchTask load(Activity activity, AdBean bean) {
        SerialParallelLoader loader = SerialParallelLoader.create();
        loader.pending = true;
        AdFetchTask task = new AdFetchTask(loader, "pos-1", activity, null, bean, loader.stats, (BaseListener) listener);
        task.run();
        return task;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        heard.calls.forEach(c -> names.add(c.substring(0, c.indexOf(' '))));
        return names;
    }

    @Test
    public void theKuaishouPageHandsOnItsFragmentAndItsEvents() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdFetchTask task = load(activity, AdLoaderTest.bean("ks", "4455"));
        Heard.await(() -> heard.has("onLoaded"));
        Fragment page = (Fragment) ((ContentPageAd) task.ad).allianceData.item;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.getView().performClick();
        assertEquals(List.of("onRequest", "onLoaded", "onPageEnter", "onPageEnter", "onVideoPlayStart", "onVideoPlayCompleted", "onPageLeave",
                "onPageEnter", "onVideoPlayStart"), names());
        assertEquals("4455-1", ((ContentPageAd) task.ad).allianceData.contentItem.id);
        assertTrue(task.stats.isComplete());
    }

    @Test
    public void theBaiduInterstitialShowsWhenAllowedAndSettlesItsBids() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdFetchTask task = load(activity, AdLoaderTest.bean("bd", "bd-1"));
        Heard.await(() -> heard.has("onAdShown"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        View ad = content.getChildAt(content.getChildCount() - 1);
        ad.performClick();
        ad.findViewWithTag("close").performClick();
        assertEquals(List.of("onAdLoaded", "onAdCompleted", "onAdShown", "onAdClicked", "onAdClosed"), names());
        assertEquals("{[bd-pos-1] shown, adId:bd-1}{[bd-pos-1] price:100}", task.loader.buffer.toString());
        task.ad.onBidResult(false, 0, 0);
        task.ad.onBidResult(true, 300, 250);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> notices = new ArrayList<>();
        ShadowLog.getLogsForTag("BaiduStandIn").forEach(item -> notices.add(item.msg));
        assertEquals(List.of("bd-1 lost, reason 203", "bd-1 won, second price 250"), notices);
        assertTrue(content.getChildAt(content.getChildCount() - 1) != ad);
    }

    @Test
    public void aPreloadedAdxVideoOpensWhenReadyAndRewards() throws Exception {
        AdBean bean = AdLoaderTest.bean("fox", "78");
        bean.canPreload = true;
        load(Robolectric.buildActivity(Activity.class).setup().get(), bean);
        Heard.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity video = Robolectric.buildActivity(FoxADXRewardVideoAd.Page.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0).findViewWithTag("close").performClick();
        assertEquals(List.of("onAdStart", "onAdReady", "onAdShow", "onAdReward", "onAdClosed"), names());
        assertTrue(bean.events.keySet().containsAll(List.of("1", "22", "2", "5", "6")));
        assertTrue(video.isFinishing());
    }
}
