/*
 * Checks TmsInterstitialAd's load path. A load before slotInfo is set fails through the listener
 * with 61000. After resetting the static initialized flag and ShanHuAD.productId, a second load
 * reaches onAdLoaded and leaves initialized true. Heard records each listener call as a string,
 * and await polls until onAdLoaded arrives.
 */
package com.bravavik.android.adinit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravavik.android.ad.Heard;
import com.bravavik.android.slot.SlotInfo;
import com.tencent.ep.shanhuad.adpublic.ShanHuAD;
import com.yd.newsdk.api.YdAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TmsInterstitialAdTest {

    @Test
    public void withoutAContextItFailsWithOneTheSdksStartAndTheLoadReachesTheListener() throws Exception {
        Heard heard = new Heard();
        TmsInterstitialAd ad = new TmsInterstitialAd();
        ad.setInterstitialAdListener(heard.listener(YdAd.DownInterstitialAdListener.class));
        ad.host = () -> RuntimeEnvironment.getApplication();
        ad.load();
        ad.slotInfo = new SlotInfo();
        TmsInterstitialAd.initialized = false;
        ShanHuAD.productId = -1;
        ad.load();
        Heard.await(() -> heard.has("onAdLoaded"));
        assertEquals(List.of("onAdFailed [61000, YdSDK_TXSH_INTERSTITIAL: Operating environment error]", "onAdLoaded []"), heard.calls);
        assertTrue(TmsInterstitialAd.initialized);
    }
}
