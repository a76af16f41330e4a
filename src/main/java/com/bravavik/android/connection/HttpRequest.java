/*
 * Each setter stores one part of the request and returns this, so calls chain; GET is the default
 * method and setUrl must come before send. Then send opens a connection, writes the body if there
 * is one, checks the status and hands the whole answer to the callback. Each failure, whether an
 * I/O error or a status outside 2xx, leaves as an UncheckedIOException, and the callback then
 * hears nothing.
 */
package com.bravavik.android.connection;

import com.bravavik.android.listener.RequestListener;
import com.bravavik.android.net.NetworkClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request, sent on the calling thread. A failure (no answer or a status that is not 2xx)
 * is thrown, so that the task that sends it can try again.
 */
public class HttpRequest implements NetworkClient.TaskExecutor.RequestBuilder {

    private String url;
    private String method = "GET";
    /**
     * Insertion order, so headers are set in the order they were added; a repeated name keeps its
     * last value.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    private byte[] body;
    private RequestListener callback;

    @Override
    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    @Override
    public HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    @Override
    public HttpRequest setBody(byte[] body) {
        this.body = body;
        return this;
    }

    @Override
    public HttpRequest setCallback(RequestListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void send() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds each for connecting and for reading, so a stalled server ends in a
            // timeout that the catch below rethrows.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                // Set after the caller's headers, so it replaces any Content-Type they gave.
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            // Integer division keeps 200 to 299: 204 / 100 is 2 and passes, while 304 / 100 is 3
            // and throws.
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Copies the answer 4 KB at a time until the stream ends.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            if (callback != null) {
                callback.onSuccess(answer.toByteArray());
            }
        } catch (IOException e) {
            // Wrapped because send declares no checked exception; the IOException is kept as the
            // cause.
            throw new UncheckedIOException(e);
        }
    }
}
