/*
 * Shared HTTP client that queues each GET or POST onto a thread pool, so every call returns before
 * any network work and results reach the caller only through its ResponseHandler. It extends
 * HttpRequester: the pool threads run execute, which reads this client's shared headers, caching
 * flag and timeouts when each connection opens. Headers added by addHeader, postApi or getApi
 * accumulate in one map for all later requests and are never removed here. The common params,
 * debug flag and cache flag are likewise shared by every thread that uses the instance.
 */
package news.http;

import com.bravavik.android.log.Logger;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import news.api.ApiRequest;

public class HttpClient extends HttpRequester {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final HttpClient instance = new HttpClient();

    /**
     * A cached pool reuses idle threads and starts a new one whenever none is free, so concurrent
     * requests are not capped.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();

    /** Put into every HttpParams body that this client posts; the request's own values win. */
    public final Map<String, String> commonParams = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    public boolean debug;

    /** The client that the SDKs share. */
    public static HttpClient getInstance() {
        return instance;
    }

    public void addHeader(String name, String value) {
        // The header stays in the shared map and goes out with every later request from this
        // client.
        headers.put(name, value);
    }

    public void addCommonParam(String name, String value) {
        commonParams.put(name, value);
    }

    public void setCacheEnabled(boolean enabled) {
        // Read by openConnection as each connection opens, so it affects only requests opened
        // after the change.
        useCaches = enabled;
    }

    /** With debug on, each typed request is logged with its body. */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Posts the body as JSON, an HttpParams with the common params added; the callback gets it
     * parsed.
     */
    public <T> void post(String url, Object body, ResponseCallback<T> callback) {
        // A fresh HttpParams is filled, common values first and the body's after, so commonParams
        // is never written into the caller's object.
        if (body instanceof HttpParams) {
            HttpParams params = new HttpParams();
            params.putAll(commonParams);
            params.putAll((HttpParams) body);
            body = params;
        }
        // Any other body type is serialized as it is, without the common params.
        String json = new Gson().toJson(body);
        if (debug) {
            Logger.debug("HttpClient", "POST " + url + " " + json);
        }
        // Hands the JSON to the String overload, which queues the request on the executor and
        // returns at once.
        post(url, json, (ResponseHandler) callback);
    }

    public void get(final String url, final ResponseHandler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread; execute reports start, success or failure, and finish
                // through the handler's messages.
                execute(url, HttpMethod.GET, null, handler);
            }
        });
    }

    public void postApi(ApiRequest apiRequest, ResponseHandler handler) {
        // These headers are merged into the shared map before the request is queued, so they also
        // go out with every later request.
        addHeaders(apiRequest.getHeaders());
        post(apiRequest.getUrl(), apiRequest.getBody(), handler);
    }

    public void getApi(ApiRequest apiRequest, ResponseHandler handler) {
        addHeaders(apiRequest.getHeaders());
        get(apiRequest.getUrl(), handler);
    }

    /**
     * The string is sent unchanged as the POST body; encodeBody turns a null body into zero bytes.
     */
    public void post(final String url, final String body, final ResponseHandler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(url, HttpMethod.POST, body, handler);
            }
        });
    }

}
