/*
 * Exercises WebUtils.requestAd against the test server, which answers through a RequestCallback in
 * one of three ways. Success carries a decoded SplashRequestResponse. Error means the reply had a
 * non-zero code, and failure means no reply arrived. Answer turns each outcome into one string
 * that the tests can wait for and compare.
 */
package com.bravavik.android.ads;

import static org.junit.Assert.assertEquals;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.SdkTestBase;
import com.dormelor.sdk.event.http.databean.SplashRequestResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebUtilsTest extends SdkTestBase {

    @Test
    public void theEnvelopesDataIsDecodedIntoTheAd() throws Exception {
        // init registers the app id that the request id asserted below starts with, giving
        // "dm-app-splash-9-0".
        init("dm-app");
        Answer answer = new Answer();
        WebUtils.requestAd(activity, "splash-9", "/dm/splash_jc", answer);
        await(() -> answer.result != null);
        SplashRequestResponse ad = (SplashRequestResponse) answer.data;
        assertEquals("success splash-9", answer.result);
        assertEquals("splash-9", ad.getTh_ads_id());
        assertEquals("dm-app-splash-9-0", ad.getRequest_id());
        assertEquals(server.baseUrl() + "/dm/img/splash-9.png", ad.getImg_url());
    }

    @Test
    public void aNonZeroCodeIsAnErrorAndNoAnswerAFailure() throws Exception {
        // With no configuration the server refuses the request, and the expected answer carries
        // code 403 and the message "app_id empty".
        DormeLorConf.config = null;
        Answer refused = new Answer();
        WebUtils.requestAd(activity, "splash-9", "/dm/splash_jc", refused);
        await(() -> refused.result != null);
        assertEquals("error splash-9 403 app_id empty", refused.result);

        // Points the client at a port nothing listens on, so the request cannot connect and the
        // callback reports failure with code -1.
        System.setProperty(WebUtils.SERVER_PROPERTY, "http://127.0.0.1:" + StandInServer.closedPort());
        Answer failed = new Answer();
        WebUtils.requestAd(activity, "splash-9", "/dm/splash_jc", failed);
        await(() -> failed.result != null);
        assertEquals("failure splash-9 -1", failed.result);
    }

    /**
     * Every callback method overwrites result, so a test sees only the latest outcome; data is set
     * only on success.
     */
    private static class Answer implements RequestCallback<Object> {
        String result;
        Object data;

        @Override
        public void onSuccess(String adId, Object data, String message) {
            this.data = data;
            result = message + " " + adId;
        }

        @Override
        public void onFailure(String adId, int code, String message) {
            result = "failure " + adId + " " + code;
        }

        @Override
        public void onError(String adId, int code, String message) {
            result = "error " + adId + " " + code + " " + message;
        }
    }
}
