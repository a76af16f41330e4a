/*
 * Performs one blocking HTTP request per execute call on an HttpURLConnection, using the public
 * timeout, redirect and cache fields and the shared header map. For POST it writes the body as
 * UTF-8 JSON with a fixed length, then lets the ResponseHandler read the status and body.
 * Callbacks go out in a set order: start once the connection object exists, then the handler's own
 * success or failure, or a failure for any exception, and finish in every case. Callers such as
 * HttpClient run execute on worker threads, since it blocks until the response is read.
 */
package news.http;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HttpRequester {

    /**
     * Milliseconds: 10 * 1000 gives 10 seconds to connect and, separately, 10 seconds for each
     * read.
     */
    public int connectTimeout = 10 * 1000;
    public int readTimeout = 10 * 1000;

    public boolean followRedirects = true;

    public boolean useCaches = false;

    public Map<String, String> headers = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    /**
     * Reads the timeout, cache and redirect fields at call time, so changes to them apply to the
     * next connection opened.
     */
    private HttpURLConnection openConnection(String url, HttpMethod method) throws IOException {
        URL target = new URL(url);

        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setUseCaches(useCaches);

        connection.setInstanceFollowRedirects(followRedirects);
        // The enum name, "GET" or "POST", is passed directly as the HTTP method string.
        connection.setRequestMethod(method.toString());
        connection.setDoInput(true);

        // Other threads add headers meanwhile: a copy taken under the map's own lock is read.
        Set<Map.Entry<String, String>> headerCopy;
        synchronized (headers) {
            headerCopy = new LinkedHashMap<>(headers).entrySet();
        }

        for (Map.Entry<String, String> entry : headerCopy) {
            // A name that is no HTTP token (the SDKs' header names are hidden literals) is left
            // out, so that the request itself still goes and a server accepts it.
            if (entry.getKey().matches("[!#$%&'*+.^_`|~0-9A-Za-z-]+")) {
                // For example, "X-App-Id" matches and is set, while "My Header" fails on the space
                // and is skipped; values are not checked.
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        return connection;
    }

    private byte[] encodeBody(String body) {
        byte[] result;
        try {
            // A null body becomes zero bytes, so such a POST goes out with Content-Length 0.
            result = (body == null ? "" : body).getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to run; if it did,
            // execute's catch would report it as a failure.
            throw new RuntimeException("Encoding not supported: " + "utf-8", e);
        }
        return result;
    }

    /**
     * Blocks the calling thread for the whole request.
     */
    public void execute(String url, HttpMethod method, String body, ResponseHandler handler) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = openConnection(url, method);

            // Sent only after openConnection succeeds, so a malformed URL produces failure and
            // finish with no start.
            handler.sendStart();

            if (method == HttpMethod.POST) {
                byte[] entity = encodeBody(body);
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                // The length counts bytes, not characters: "héllo" has 5 characters but encodes to
                // 6 bytes.
                urlConnection.setRequestProperty("Content-Length", Long.toString(entity.length));
                // Fixed-length streaming sends exactly entity.length bytes without buffering the
                // whole body; writing any other count makes the request fail.
                urlConnection.setFixedLengthStreamingMode(entity.length);
                // Getting the output stream opens the connection, so network errors here fall into
                // the catch below.
                OutputStream outputStream = urlConnection.getOutputStream();
                outputStream.write(entity);
                outputStream.flush();
                outputStream.close();
            }

            // A non-2xx status is reported as a failure inside handleResponse without throwing, so
            // the catch below handles only real exceptions.
            handler.handleResponse(urlConnection);
        } catch (Exception e) {
            // Catches every Exception, including the unchecked one from encodeBody, and turns it
            // into a failure callback.
            handler.sendFailure(e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            // Finish is the last message in every path, after either success or failure.
            handler.sendFinish();
        }
    }

    /**
     * A null or empty map is ignored; entries overwrite any header of the same name and are never
     * removed.
     */
    public void addHeaders(Map<String, String> header) {
        if (header != null && header.size() > 0) {
            headers.putAll(header);
        }
    }
}
