/*
 * Multipart part whose contents come from a stream supplied by a subclass. write() opens the
 * stream and pumps it into the sink asynchronously.
 */
package com.bravavik.android.body;

import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.NameValuePair;
import com.koushikdutta.async.http.body.Part;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public abstract class StreamBody extends Part {
    public StreamBody(String contentType, long contentLength, List<NameValuePair> headers) {
        super(contentType, contentLength, headers);
    }

    @Override
    public void write(DataSink sink, CompletedCallback callback) {
        try {
            // The stream is opened freshly on every write, so subclasses must be able to reopen
            // their data.
            Util.pump(openStream(), sink, callback);

        }
        catch (Exception e) {
            // A failure in openStream() or in starting the pump is reported through the callback
            // instead of being thrown to the caller.
            callback.onCompleted(e);
        }
    }

    public abstract InputStream openStream() throws IOException;
}
