package com.bravavik.android.ad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bravavik.android.ad.Heard;
import com.dormelor.sdk.event.http.databean.AdBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static AdBean bean(String channel, String adId) {
        AdBean bean = new AdBean();
        bean.name = channel + "-" + adId;
        bean.posId = "pos-1";
        bean.channel = channel;
        bean.adId = adId;
        bean.adType = "2";
        return bean;
    }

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
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.calls.stream().filter(c -> c.startsWith("onResult ") || c.startsWith("onError ")).count());
        assertEquals(Arrays.asList(1, 1, 2, 2), Arrays.asList(ads.get(0).groupIndex, ads.get(1).groupIndex, ads.get(2).groupIndex, ads.get(3).groupIndex));
        assertTrue(ads.get(0).events.containsKey("6") && ads.get(1).events.containsKey("6"));
        String result = heard.calls.stream().filter(c -> c.startsWith("onResult ")).findFirst().get();
        assertTrue(result, result.startsWith("onResult [2, 110, {[2] code:107"));
        assertEquals(result, 1, result.split("shown, adId:bd-").length - 1);
    }

    @Test
    public void aLoadWithoutPositionAdsOrAnAnswerEndsInItsError() throws Exception {
        String[][] runs = {{"", "bd"}, {"pos-2", null}, {"pos-3", "xx"}};
        String[] errors = {"onError [2, 121, unknown ad action]", "onError [2, 107, no ad data]", "onError [2, 141, get ad time out]"};
        for (int i = 0; i < runs.length; i++) {
            Heard heard = new Heard();
            List<AdBean> ads = runs[i][1] == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(bean(runs[i][1], "1")));
            AdLoader.getInstance().init(activity, null, ads, runs[i][0], heard.listener(BaseListener.class)).setConfig(config()).loadAds();
            Heard.await(() -> heard.has("onError"));
            assertEquals(Arrays.asList(errors[i]), heard.calls);
        }
    }
}
