/*
 * Checks DormeLorSdk.initSDK with a real app id, an empty one and a null config, against the
 * server and the fresh static state from SdkTestBase. A valid init stores the config, gathers
 * device info that EventDispatcher shares and creates a dispatcher handler on the main looper. The
 * server's init check is logged under the InitTask tag.
 */
package com.dormelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Log;

import com.bravavik.android.ads.EventDispatcher;
import com.bravavik.android.log.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DormeLorSdkTest extends SdkTestBase {

    @Test
    public void initGathersTheDeviceOnceAndPassesTheServerCheck() throws Exception {
        Logger.setLevel(Log.DEBUG);
        init("dm-app");
        assertEquals("dm-app", DormeLorConf.config().getAppId());
        // assertSame: the dispatcher holds the very DeviceInfo object the config gathered.
        assertSame(EventDispatcher.instance.deviceInfo, DormeLorConf.deviceInfo);
        assertEquals("android", DormeLorConf.deviceInfo.os);
        assertSame(Looper.getMainLooper(), EventDispatcher.instance.handler.getLooper());
        // getProxy must return the stored proxy, not build a new one.
        assertSame(DormeLorSdk.getProxy(activity), DormeLorSdk.proxy);
        // The init check is answered on another thread, so await keeps running the main looper
        // until the log entry appears.
        await(() -> !ShadowLog.getLogsForTag("InitTask").isEmpty());
        assertEquals("init check: sucess", ShadowLog.getLogsForTag("InitTask").get(0).msg);
        assertTrue(DormeLorConf.config().getIsInitializeSkd());
    }

    @Test
    public void emptyAppIdIsLoggedSetUpAgainAndRefusedByTheServer() throws Exception {
        init("");
        // The empty id is logged under this tag, but the initialised flag is set at first and
        // cleared only once the server refuses.
        assertFalse(ShadowLog.getLogsForTag("5.4.750103").isEmpty());
        assertTrue(DormeLorConf.config().getIsInitializeSkd());
        await(() -> !DormeLorConf.config().getIsInitializeSkd());
        assertEquals("init refused: 403 app_id empty", ShadowLog.getLogsForTag("InitTask").get(0).msg);
    }

    @Test
    public void nullConfigIsLoggedWithoutInit() {
        DormeLorSdk.initSDK(activity, null);
        // A null config is logged under this tag, and no config gets stored.
        assertFalse(ShadowLog.getLogsForTag("5.4.750101").isEmpty());
        assertNull(DormeLorConf.config());
    }
}
