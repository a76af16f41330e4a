/*
 * Loads images from the test server through the ImageLoader singleton and checks where each image
 * lands and which error code comes back. An ImageView gets the bitmap as its drawable, and any
 * other view gets it as its background. start sets a fresh callback and begins a load, await runs
 * the main looper until that callback records an outcome, and load combines the two.
 */
package com.bravavik.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bravavik.android.error.AdError2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    private StandInServer server;
    /**
     * A plain View rather than an ImageView, used to check the background path and the error
     * codes.
     */
    private final View plain = new View(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void imageGoesIntoAnImageViewAndBehindAnyOtherView() throws Exception {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        assertEquals("loaded", load(server.baseUrl() + "/img/80x40.png", image));
        assertEquals(80, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        assertEquals("loaded", load(server.baseUrl() + "/img/6x3.png", plain));
        assertEquals(3, ((BitmapDrawable) plain.getBackground()).getBitmap().getHeight());
    }

    @Test
    public void failedRequestIs1004AndABodyThatIsNoImageIs1001() throws Exception {
        assertEquals("1004", load(server.baseUrl() + "/img/none.png", plain));
        // The echo path answers with a body that is not an image, which gives 1001; the missing
        // image path gives 1004.
        assertEquals("1001", load(server.baseUrl() + "/echo", plain));
    }

    @Test
    public void twoLoadsAtOnceEachAnswerTheirOwnCallback() throws Exception {
        // Both loads start before either is awaited, and setCallback is called again for the
        // second load. This checks that each load keeps the callback set when it began.
        String[] image = start(server.baseUrl() + "/img/80x40.png", new ImageView(RuntimeEnvironment.getApplication()));
        String[] missing = start(server.baseUrl() + "/img/none.png", plain);
        assertEquals("loaded", await(image));
        assertEquals("1004", await(missing));
    }

    private static String load(String url, View view) throws InterruptedException {
        return await(start(url, view));
    }

    private static String[] start(String url, View view) {
        final String[] outcome = new String[1];
        ImageLoader.getInstance().setCallback(new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoad() {
                outcome[0] = "loaded";
            }

            @Override
            public void onError(AdError2 error) {
                outcome[0] = String.valueOf(error.code);
            }
        }).loadImage(url, view);
        return outcome;
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 seconds. Each pass idles the main looper so
     * callbacks posted there run. If the outcome is still null at the end, the test fails with "no
     * answer".
     */
    private static String await(String[] outcome) throws InterruptedException {
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", outcome[0]);
        return outcome[0];
    }
}
