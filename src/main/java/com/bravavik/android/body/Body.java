/*
 * Contract for an HTTP request body: it gives its byte length and content type, and writes itself
 * asynchronously to a DataSink, signalling the callback when done.
 */
package com.bravavik.android.body;

import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpRequest;

public interface Body<T> {
    void writeTo(AsyncHttpRequest request, DataSink sink, CompletedCallback callback);
    int length();
    String getContentType();
}
