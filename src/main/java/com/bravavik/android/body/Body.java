package com.bravavik.android.body;

import com.bravavik.android.async.DataSink;
import com.bravavik.android.callback.CompletedCallback;
import com.bravavik.android.http.HttpRequest;

public interface Body<T> {
    void writeTo(HttpRequest request, DataSink sink, CompletedCallback callback);
    /**
     * Byte count that writeTo sends; FormBody computes it by encoding on first call.
     */
    int length();
    String getContentType();
}
