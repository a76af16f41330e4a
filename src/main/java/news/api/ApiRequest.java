package news.api;

import java.util.Map;

/**
 * One call to the news API: the address, the headers it carries and its JSON body.
 */
public class ApiRequest {

    private final String url;
    private final Map<String, String> headers;
    private final String body;

    public ApiRequest(String url, Map<String, String> headers, String body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }
}
