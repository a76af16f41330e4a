/*
 * Opens FnH5Activity on a page from the local server with a feed ad id, then calls its webView's
 * bridge methods directly. Each call takes a JSON argument and a JsCallback that collects
 * onComplete data in order. The test checks the answers, the activities started and that the feed
 * container gets a child.
 */
package com.dormelor.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bravavik.android.callback.JsCallback;
import com.dormelor.sdk.SdkTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FnH5ActivityTest extends SdkTestBase {

    @Test
    public void thePageCallsToolApiAndTheFeedAdShows() throws Exception {
        init("dm-app");
        Intent intent = new Intent(activity, FnH5Activity.class)
                .putExtra(FnH5Activity.EXTRA_URL, server.baseUrl() + "/h5/index.html")
                .putExtra(FnH5Activity.EXTRA_AD_ID, "flow-h5");
        FnH5Activity page = Robolectric.buildActivity(FnH5Activity.class, intent).setup().get();
        final List<Object> answers = new ArrayList<>();
        JsCallback<Object> callback = new JsCallback<Object>() {
            @Override
            public void onEvent(Object data) {
            }

            @Override
            public void onComplete(Object data) {
                answers.add(data);
            }
        };

        // call returns true when the bridge knows the method. The app's own package must answer
        // installed true.
        assertTrue(page.webView.call("checkPackage", "{\"package\":\"" + page.getPackageName() + "\"}", callback));
        page.webView.call("checkPackage", "{\"package\":\"no.such.app\"}", callback);
        // openUrl must start an activity whose data is the given URL.
        page.webView.call("openUrl", "{\"url\":\"https://example.com/pay\"}", callback);
        assertEquals("https://example.com/pay", shadowOf(page).getNextStartedActivity().getDataString());
        // With checkActivities(true), starting an activity that nothing resolves throws. That
        // makes aliPay's alipays: URL fail, so its answer carries a msg.
        shadowOf(page.getApplication()).checkActivities(true);
        page.webView.call("aliPay", "{\"url\":\"alipays://platformapi/startapp\"}", callback);
        assertEquals("{\"installed\":true}", answers.get(0));
        assertEquals("{\"installed\":false}", answers.get(1));
        assertTrue(answers.get(2).toString().startsWith("{\"msg\":"));
        // Four calls give three answers. openUrl sends no onComplete, so the third answer comes
        // from aliPay.
        assertEquals(3, answers.size());

        // The feed ad loads from the server, so the container is polled until a view is added.
        await(() -> page.feedContainer.getChildCount() > 0);
        assertEquals(View.VISIBLE, page.feedContainer.getVisibility());
    }
}
