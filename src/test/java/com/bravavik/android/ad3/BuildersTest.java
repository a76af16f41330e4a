/*
 * Checks that the AdConfig2 and AdRequest2 builders set the fields they are given, and that
 * AdRequest2's orientation is 1 when it is not set. AdManager's static getters read from its
 * static instance: with none set, getContext gives null and getToken gives "". With an instance
 * holding the config, they return its context and debug flag. The instance is cleared at the end
 * so later tests start without one.
 */
package com.bravavik.android.ad3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildersTest {

    @Test
    public void theBuildersBuildWhatTheyAreGivenAndAdManagerReadsOnlyASetUpInstance() {
        Context context = RuntimeEnvironment.getApplication();
        AdConfig2 config = new AdConfig2.AdConfigBuilder().withContext(context).withAppName("demo").withDebug(true).build();
        AdRequest2 request = new AdRequest2.AdRequestBuilder().withAdSlotId("slot-1").withUserId("user-1").build();
        assertEquals("demo", config.appName);
        assertEquals("slot-1", request.adSlotId);
        assertEquals(1, request.orientation);
        AdManager.instance = null;
        assertNull(AdManager.getContext());
        assertEquals("", AdManager.getToken());
        AdManager.instance = new AdManager();
        AdManager.instance.config = config;
        assertSame(context, AdManager.getContext());
        assertTrue(AdManager.isDebug());
        AdManager.instance = null;
    }
}
