package news.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import news.api.ApiRequest;

/**
 * Each request runs on a cached thread pool, so callers never block; results arrive through the
 * handler.
 */
public class HttpClient extends HttpRequester {

    public final ExecutorService executor = Executors.newCachedThreadPool();

    public void get(final String url, final ResponseHandler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(url, HttpMethod.GET, null, handler);
            }
        });
    }

    /**
     * Headers go into the shared map and stay for every later request made by this client.
     */
    public void postApi(ApiRequest apiRequest, ResponseHandler handler) {
        addHeaders(apiRequest.getHeaders());
        post(apiRequest.getUrl(), apiRequest.getBody(), handler);
    }

    public void getApi(ApiRequest apiRequest, ResponseHandler handler) {
        addHeaders(apiRequest.getHeaders());
        get(apiRequest.getUrl(), handler);
    }

    public void post(final String url, final String body, final ResponseHandler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(url, HttpMethod.POST, body, handler);
            }
        });
    }

}
