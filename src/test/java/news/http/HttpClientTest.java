/*
 * Exercises HttpClient against a local StandInServer, which the tests expect to echo each request
 * as JSON with its method, path, query, body and headers. The first test checks that a JSON POST
 * and a GET arrive correctly and answer on the main looper. The second checks that a refused
 * connection reaches onFailure as ConnectException. The third adds headers from another thread
 * while requests start, and each request must still fail on its own terms. Recorder captures the
 * callbacks and pumps the looper until onFinish.
 */
package news.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import news.api.ApiRequest;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private StandInServer server;
    private final HttpClient client = new HttpClient();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void getAndJsonPostReachTheServerAndAnswerOnTheLooper() throws Exception {
        Recorder post = new Recorder();
        // The é checks that the body is sent as UTF-8, matching the charset in the content type
        // asserted below.
        client.postApi(new ApiRequest(server.baseUrl() + "/api/init",
                Collections.singletonMap("X-App", "a1"), "{\"title\":\"é\"}"), post);
        JSONObject posted = new JSONObject(post.await());
        assertEquals("POST", posted.getString("method"));
        assertEquals("/api/init", posted.getString("path"));
        assertEquals("{\"title\":\"é\"}", posted.getString("body"));
        assertEquals("application/json;charset=utf-8", posted.getJSONObject("headers").getString("content-type"));
        assertEquals("a1", posted.getJSONObject("headers").getString("x-app"));

        Recorder get = new Recorder();
        client.get(server.baseUrl() + "/list?page=2", get);
        JSONObject got = new JSONObject(get.await());
        assertEquals("GET", got.getString("method"));
        assertEquals("page=2", got.getString("query"));
        // The GET passes no headers, so X-App here must come from the client keeping the header
        // sent with the earlier POST.
        assertEquals("a1", got.getJSONObject("headers").getString("x-app"));
        assertTrue(post.onLooper && get.onLooper);
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws Exception {
        Recorder refused = new Recorder();
        client.get("http://127.0.0.1:" + StandInServer.closedPort() + "/", refused);
        assertNull(refused.await());
        assertTrue(refused.failure instanceof ConnectException);
    }

    @Test
    public void headersAddedWhileRequestsOpenLeaveThemToTheirOwnOutcome() throws Exception {
        // 1000 headers go in up front. Then 300 more are added from another thread about 1 ms
        // apart, so additions keep happening while requests start.
        for (int i = 0; i < 1000; i++) {
            client.addHeader("X-Old-" + i, "v");
        }
        Thread caller = new Thread(() -> {
            for (int i = 0; i < 300; i++) {
                client.addHeader("X-New-" + i, "v");
                LockSupport.parkNanos(1000000);
            }
        });
        List<Recorder> refused = new ArrayList<>();
        caller.start();
        // Requests start for as long as the adding thread runs, each with its own Recorder to
        // check afterwards.
        while (caller.isAlive()) {
            refused.add(new Recorder());
            client.execute("http://127.0.0.1:" + StandInServer.closedPort() + "/", HttpMethod.GET, null, refused.get(refused.size() - 1));
        }
        // idle runs the callbacks posted to the main looper; every Recorder must then hold a
        // ConnectException and no other error.
        shadowOf(Looper.getMainLooper()).idle();
        for (Recorder request : refused) {
            assertTrue(String.valueOf(request.failure), request.failure instanceof ConnectException);
        }
    }

    /**
     * Holds the last callback values. onLooper is set only in onSuccess, so it stays false for a
     * failed request.
     */
    private static class Recorder extends ResponseHandler {
        String body;
        Throwable failure;
        boolean finished;
        boolean onLooper;

        @Override
        public void onSuccess(byte[] buffer) {
            body = new String(buffer, StandardCharsets.UTF_8);
            onLooper = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(Throwable throwable) {
            failure = throwable;
        }

        @Override
        public void onFinish() {
            finished = true;
        }

        /** Runs the main looper until the request has finished, then gives the body. */
        String await() throws InterruptedException {
            // Up to 1000 rounds of 10 ms, stopping once onFinish sets finished; for a failed
            // request, body stays null.
            for (int i = 0; i < 1000 && !finished; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(finished);
            return body;
        }
    }
}
