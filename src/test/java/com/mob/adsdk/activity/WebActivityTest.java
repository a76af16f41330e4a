/*
 * Drives AdSdk.startWebActivity through its three outcomes against a local StandInServer. An
 * unknown unit id reports ERROR_NO_SLOT to the listener. A URL is passed on unchanged as
 * WebActivity.EXTRA_URL. A known unit id opens WebActivity on the landing page built from the
 * server's base URL. The web view client's onReceivedError is then called by hand to check that a
 * load failure reaches the same listener with the unit id and error code. Every outcome lands in
 * one errors list, so the assertions depend on the order of the calls.
 */
package com.mob.adsdk.activity;

import static com.mob.gamesdk.GameSdkTest.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sdk.host.HostResolver;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void aUnitOpensItsPageALinkOpensAsItIsAndAMissingOrFailingPageIsAnError() throws Exception {
        StandInServer server = StandInServer.start();
        // Set before init because the SDK is expected to build its URLs from this property, as the
        // landing-page assertion below shows.
        System.setProperty(HostResolver.HOST_PROPERTY, server.baseUrl() + "/");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig config = new AdConfig();
        config.setAppId("web-app");
        AdSdk.getInstance().init(activity, config, null);
        // init finishes off the main thread, so the test waits for isWorking and the new app id
        // before any unit lookup runs.
        awaitMain(() -> AdSdk.getInstance().isWorking() && "web-app".equals(AdSdk.getInstance().getConfig().getAppId()));
        List<String> errors = new ArrayList<>();
        // Each entry reads as unit id and code, e.g. "unit-web -2". That puts the no-slot error at
        // index 0 and the page failure at index 1.
        AdSdk.WebListener listener = (unitId, code, msg) -> errors.add(unitId + " " + code);

        AdSdk.getInstance().startWebActivity(activity, "unit-none", listener);
        assertEquals("[unit-none " + AdSdk.ERROR_NO_SLOT + "]", errors.toString());

        // A URL skips the slot lookup and adds no error, which is why errors.get(1) below is still
        // the web failure.
        AdSdk.getInstance().startWebActivity(activity, "https://example.com/h5", listener);
        assertEquals("https://example.com/h5", shadowOf(activity).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));

        AdSdk.getInstance().startWebActivity(activity, "unit-web", listener);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(server.baseUrl() + "/v2/files/landing-cached.html", shadowOf(web.webView).getLastLoadedUrl());
        // The shadow returns the client that WebActivity installed, so calling it directly
        // simulates a failed page load without any network.
        shadowOf(web.webView).getWebViewClient().onReceivedError(web.webView, new PageRequest(), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -2;
            }

            @Override
            public CharSequence getDescription() {
                return "host lookup";
            }
        });
        assertEquals("unit-web -2", errors.get(1));
        server.stop();
    }

    private static class PageRequest implements WebResourceRequest {
        @Override
        public Uri getUrl() {
            return Uri.parse("http://127.0.0.1/");
        }

        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return null;
        }
    }
}
