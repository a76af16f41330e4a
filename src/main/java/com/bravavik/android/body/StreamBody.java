package com.bravavik.android.body;

import com.bravavik.android.async.DataSink;
import com.bravavik.android.async.StreamUtil;
import com.bravavik.android.callback.CompletedCallback;
import com.bravavik.android.http.NameValuePair;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class StreamBody extends SizedBody {
    public StreamBody(String contentType, long contentLength, List<NameValuePair> headers) {
        super(contentType, contentLength, headers);
    }

    /**
     * This overload takes no HttpRequest, unlike Body.writeTo.
     */
    @Override
    public void writeTo(DataSink sink, CompletedCallback callback) {
        // Exceptions from openStream or pump go to callback.onError and are not thrown to the
        // caller.
        try {
            InputStream input = openStream();
            StreamUtil.pump(input, sink, callback);

        }
        catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Called on each writeTo, so every write reads from a new stream.
     */
    public abstract InputStream openStream() throws IOException;
}
