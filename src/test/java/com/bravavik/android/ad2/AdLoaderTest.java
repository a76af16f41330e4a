/*
 * Tests the AdLoader singleton, driven through init(activity, ..., beans, position, listener),
 * setConfig and loadAds. With execNum 2 the beans run in groups of two, one group after another.
 * Each load ends in exactly one onResult or onError on the listener, a Heard proxy. Cases cover bd
 * banners, a ks content page, a preloaded fox reward video and an unknown channel. Further cases
 * cover missing input and group timeouts. The last test wires SerialParallelLoader, AdFetchTask
 * and ContentPageAd by hand to check that a null page from the SDK is counted as that ad's
 * failure.
 */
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
import com.bravavik.android.log.Logger;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.fn.sdk.api.contentalliance.FnContentAllianceData;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    /**
     * Each test instance builds its own resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The name joins channel and id, e.g. bean("bd", "bd-9") is named "bd-bd-9"; every bean shares
     * position "pos-1" and adType "2".
     */
    static AdBean bean(String channel, String adId) {
        AdBean bean = new AdBean();
        bean.name = channel + "-" + adId;
        bean.posId = "pos-1";
        bean.channel = channel;
        bean.adId = adId;
        bean.adType = "2";
        return bean;
    }

    /**
     * execNum 2 makes groups of two beans; the leading 2 in each expected onResult and onError
     * matches adType 2.
     */
    private AdConfig2 config() {
        AdConfig2 config = new AdConfig2();
        config.setExecNum(2);
        config.setAdType(2);
        return config;
    }

    @Test
    public void groupsRunOneAfterAnotherAndTheLoadEndsInOneResult() throws Exception {
        Heard heard = new Heard();
        List<AdBean> ads = new ArrayList<>(Arrays.asList(bean("bd", ""), bean("ks", ""), bean("bd", "bd-9"), bean("bd", "bd-10")));
        AdLoader.getInstance().init(activity, null, ads, "pos-1", heard.listener(AdStateListener.class)).setConfig(config()).loadAds();
        Heard.await(() -> heard.has("onResult"));
        // onResult comes on another thread, so the test waits and idles again to let any second
        // result arrive before counting exactly one.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.calls.stream().filter(c -> c.startsWith("onResult ") || c.startsWith("onError ")).count());
        // Four beans with execNum 2 give group indexes 1, 1, 2, 2.
        assertEquals(Arrays.asList(1, 1, 2, 2), Arrays.asList(ads.get(0).groupIndex, ads.get(1).groupIndex, ads.get(2).groupIndex, ads.get(3).groupIndex));
        assertTrue(ads.get(0).events.containsKey("6") && ads.get(1).events.containsKey("6"));
        String result = heard.calls.stream().filter(c -> c.startsWith("onResult ")).findFirst().get();
        assertTrue(result, result.startsWith("onResult [2, 110, {[2] code:107"));
        // Splitting on "shown, adId:bd-" yields one more part than there are matches, so a count
        // of 1 means exactly one bd ad was shown.
        assertEquals(result, 1, result.split("shown, adId:bd-").length - 1);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The shown ad is the last child of the content view; its close control is found by the
        // tag "close".
        View shown = content.getChildAt(content.getChildCount() - 1);
        shown.performClick();
        shown.findViewWithTag("close").performClick();
        assertTrue(heard.has("onAdClicked") && heard.has("onAdClosed"));
    }

    /** What the listener heard, by name, without the load's result (it comes on another thread). */
    private static List<String> names(Heard heard) {
        // Cuts each call at its first space, e.g. "onLoaded [x]" becomes "onLoaded".
        List<String> names = new ArrayList<>();
        heard.calls.stream().filter(c -> !c.startsWith("onResult ")).forEach(c -> names.add(c.substring(0, c.indexOf(' '))));
        return names;
    }

    @Test
    public void aKuaishouPageLoadHandsOnItsFragmentAndEndsWhenThePageIsEntered() throws Exception {
        Heard heard = new Heard();
        // A FragmentActivity is needed because the loaded page is a Fragment.
        FragmentActivity pageActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdLoader.getInstance().init(pageActivity, null, new ArrayList<>(List.of(bean("ks", "4455"))), "pos-1", heard.listener(ContentPageListener.class))
                .setConfig(config()).loadAds();
        Heard.await(() -> heard.has("onLoaded"));
        // The page fragment comes in the item field of the FnContentAllianceData argument that
        // onLoaded brought.
        Fragment page = (Fragment) heard.argument(FnContentAllianceData.class).item;
        pageActivity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Heard.await(() -> heard.has("onResult"));
        page.getView().performClick();
        // The load's own result is left out because it arrives on another thread; the page
        // callbacks keep their order, including two onPageEnter in a row.
        assertEquals(List.of("onRequest", "onLoaded", "onPageEnter", "onPageEnter", "onVideoPlayStart", "onVideoPlayCompleted", "onPageLeave",
                "onPageEnter", "onVideoPlayStart"), names(heard));
        assertTrue(heard.calls.stream().anyMatch(c -> c.startsWith("onResult [2, 110, {[ks-pos-1] shown, adId:4455}, ")));
    }

    @Test
    public void aPreloadedAdxVideoLoadOpensWhenReadyAndRewards() throws Exception {
        Heard heard = new Heard();
        AdBean bean = bean("fox", "78");
        // canPreload lets the reward video load ahead and open its page activity once ready.
        bean.canPreload = true;
        AdLoader.getInstance().init(activity, null, new ArrayList<>(List.of(bean)), "pos-1", heard.listener(AdShowCallback.class)).setConfig(config()).loadAds();
        // Waits until the loader has asked to start an activity.
        Heard.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page is built from the same intent, as if the system had launched it.
        Activity video = Robolectric.buildActivity(FoxADXRewardVideoAd.Page.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0).findViewWithTag("close").performClick();
        Heard.await(() -> heard.has("onResult"));
        assertEquals(List.of("onAdStart", "onAdReady", "onAdShow", "onAdReward", "onAdClosed"), names(heard));
        assertTrue(heard.calls.stream().anyMatch(c -> c.startsWith("onResult [2, 110, {[fox-pos-1] shown, adId:78}, ")));
        // Each lifecycle step left its event key on the bean.
        assertTrue(bean.events.keySet().containsAll(List.of("1", "22", "2", "5", "6")));
        assertTrue(video.isFinishing());
    }

    @Test
    public void aLoadWithoutPositionAdsOrAnAnswerEndsInItsError() throws Exception {
        // Each run is a position and a channel, and the errors array holds the matching error at
        // the same index. An empty position gives 121, no beans gives 107, and the unknown channel
        // "xx" ends in the 141 timeout.
        String[][] runs = {{"", "bd"}, {"pos-2", null}, {"pos-3", "xx"}};
        String[] errors = {"onError [2, 121, unknown ad action]", "onError [2, 107, no ad data]", "onError [2, 141, get ad time out]"};
        for (int i = 0; i < runs.length; i++) {
            Heard heard = new Heard();
            List<AdBean> ads = runs[i][1] == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(bean(runs[i][1], "1")));
            AdLoader.getInstance().init(activity, null, ads, runs[i][0], heard.listener(BaseListener.class)).setConfig(config()).loadAds();
            Heard.await(() -> heard.has("onError"));
            // Each load hears exactly one call, its error.
            assertEquals(Arrays.asList(errors[i]), heard.calls);
        }
    }

    @Test
    public void aGroupTimeoutReportsOnlyTheAdsThatHaveNotAnswered() throws Exception {
        Heard heard = new Heard();
        AdConfig2 config = config();
        // A 1500 ms timeout for the group.
        config.timeout = 1500;
        // The unknown channel fails at once; the Kuaishou page loads and waits to be shown.
        List<AdBean> ads = new ArrayList<>(Arrays.asList(bean("xx", "1"), bean("ks", "4455")));
        AdLoader.getInstance().init(activity, null, ads, "pos-1", heard.listener(BaseListener.class)).setConfig(config).loadAds();
        Heard.await(() -> heard.has("onError"));
        assertEquals(List.of("onError [2, 141, get ad time out]"), heard.calls);
        // Only one ad-timeout line is logged, because the unknown channel had already failed and
        // only the page still waiting is reported.
        assertEquals(1, ShadowLog.getLogsForTag(Logger.TAG).stream().filter(item -> item.msg.contains("code=141, message=ad time out")).count());
    }

    @Test
    public void anAdIdTheChannelCannotReadOrNoPageIsThatAdsError() throws Exception {
        // Ids the channels cannot read each end in the 141 timeout and leave event "6" on their
        // bean.
        for (AdBean bean : List.of(bean("fox", "x1"), bean("ks", "x2"))) {
            Heard heard = new Heard();
            AdLoader.getInstance().init(activity, null, new ArrayList<>(List.of(bean)), "pos-1", heard.listener(BaseListener.class)).setConfig(config()).loadAds();
            Heard.await(() -> heard.has("onError"));
            assertEquals(List.of("onError [2, 141, get ad time out]"), heard.calls);
            assertTrue(bean.events.containsKey("6"));
        }
        AdBean bean = bean("ks", "4455");
        SerialParallelLoader loader = SerialParallelLoader.create();
        // A fresh queue is given to the loader's stats so this hand-built fetch task has a queue
        // to report into.
        loader.stats.queue = new GroupQueue();
        ContentPageAd page = new ContentPageAd(activity, "pos-1", "", "com.kwad.sdk", null, "ks", bean, null);
        // The page reports through an AdFetchTask tied to the same stats, so its failure shows up
        // in loader.stats.
        page.reporter = new AdFetchTask(loader, "pos-1", activity, null, bean, loader.stats, null);
        // The SDK answers no page.
        page.loadManager = new KsLoadManager() {
            @Override
            public KsContentPage loadContentPage(KsScene scene) {
                return null;
            }
        };
        // With no page from the SDK, loadSdk counts one result in stats and records event "6" on
        // the bean.
        page.loadSdk();
        assertEquals(1, loader.stats.getCount());
        assertTrue(bean.events.containsKey("6"));
    }
}
