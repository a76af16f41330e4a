package news.http;

import static org.junit.Assert.assertTrue;

import com.mob.gamesdk.GameSdkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {

    /** A caller that waits for its answer (GameSdk's init) must hear of a cancel too. */
    @Test
    public void aCancelledRequestIsAnsweredWithOnFailure() throws Exception {
        StandInServer server = StandInServer.start();
        Throwable[] failure = {null};
        ResponseCallback<Map<String, Object>> callback = new ResponseCallback<Map<String, Object>>() {
            @Override
            public void onResponse(Request request, Response<Map<String, Object>> response) {
                failure[0] = new AssertionError("answered after the cancel");
            }

            @Override
            public void onFailure(Request request, Throwable error) {
                failure[0] = request.isCancelled() ? error : new AssertionError(error);
            }
        };
        callback.request.cancel();
        HttpClient.getInstance().post(server.baseUrl() + "/x", new HttpParams(), callback);
        GameSdkTest.awaitMain(() -> failure[0] != null);
        assertTrue(String.valueOf(failure[0]), failure[0] instanceof java.util.concurrent.CancellationException);
        server.stop();
    }
}
