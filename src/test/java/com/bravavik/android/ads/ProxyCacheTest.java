/*
 * Tests two kinds of caching. The video proxy streams a missed URL through a local port, keeps the
 * downloaded video, and then answers with a file URL for that video. The size-limited cache
 * deletes the oldest files once a touch pushes its folder past the limit. Both tests use the
 * activity and server provided by SdkTestBase.
 */
package com.bravavik.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dormelor.sdk.DormeLorSdk;
import com.dormelor.sdk.SdkTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ProxyCacheTest extends SdkTestBase {

    @Test
    public void aMissGoesThroughTheProxyWhichKeepsTheVideoForTheNextHit() throws Exception {
        ProxyCache proxy = DormeLorSdk.getProxy(activity);
        String video = server.baseUrl() + "/dm/video/a.mp4";
        // The URL must start out uncached, or the proxied-URL branch checked below would not be
        // reached.
        assertFalse(proxy.isCached(video));
        String proxied = proxy.getProxyUrl(video);
        assertTrue(proxied.startsWith("http://127.0.0.1:"));
        try (InputStream in = new URL(proxied).openStream()) {
            assertEquals(4096, in.readAllBytes().length);
        }
        // The video is kept only after the stream has been read, so the test polls instead of
        // checking at once.
        await(() -> proxy.isCached(video));
        assertEquals("file://" + proxy.getCacheFile(video), proxy.getProxyUrl(video));
    }

    @Test
    public void theOldestFilesGoOverTheSizeLimit() throws Exception {
        File dir = new File(activity.getCacheDir(), "limit");
        dir.mkdirs();
        File older = file(dir, "older", 1000L);
        File newer = file(dir, "newer", 2000L);
        // Worked numbers: two files of 3000 bytes make 6000 bytes, over the 5000 limit. Touching
        // the newer one therefore removes the one with the earlier modified time (1000), leaving
        // 3000 bytes.
        new SizeLimitedCache(5000L).touch(newer);
        assertFalse(older.exists());
        assertTrue(newer.exists());
    }

    private static File file(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[3000]);
        }
        // Explicit modified times fix the age order, so the test does not depend on the file
        // system clock.
        file.setLastModified(modified);
        return file;
    }
}
