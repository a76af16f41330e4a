/*
 * DataSink that copies each written ByteBufferList synchronously into an OutputStream, with no
 * write backpressure. The stream is always read through getStream, which subclasses such as
 * FileSink override to open it lazily. end, or a write failure, goes through reportError, which
 * marks the sink closed and calls the closed callback at most once.
 */
package com.bravavik.android.stream;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.WritableCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class StreamSink implements DataSink {
    public StreamSink(AsyncServer server) {
        this(server, null);
    }
    public StreamSink(AsyncServer server, OutputStream stream) {
        this.server = server;
        setStream(stream);
    }
    public OutputStream stream;
    public Exception error;
    public boolean closed;

    @Override
    public AsyncServer getServer() {
        return server;
    }

    @Override
    public void setWriteableCallback(WritableCallback handler) {
    }

    @Override
    public WritableCallback getWriteableCallback() {
        return null;
    }

    @Override
    public void end() {
        try {
            // A null stream is skipped, and end still reports success with a null error.
            if (stream != null)
                stream.close();
            reportError(null);
        }
        catch (IOException e) {
            reportError(e);
        }
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    public AsyncServer server;
    
    public void setStream(OutputStream stream) {
        this.stream = stream;
    }
    
    public OutputStream getStream() throws IOException {
        return stream;
    }
    
    @Override
    public void write(ByteBufferList bb) {
        try {
            while (bb.size() > 0) {
                ByteBuffer b = bb.remove();
                // Writes the buffer's remaining bytes from its backing array, starting at
                // arrayOffset plus position; array() throws if the buffer has no backing array.
                getStream().write(b.array(), b.arrayOffset() + b.position(), b.remaining());
                ByteBufferList.reclaim(b);
            }
        }
        catch (IOException e) {
            // After an IOException the remaining buffers are not written, and the finally block
            // empties the list.
            reportError(e);
        }
        finally {
            bb.recycle();
        }
    }

    @Override
    public void setClosedCallback(CompletedCallback callback) {
        endCallback = callback;
    }

    @Override
    public CompletedCallback getClosedCallback() {
        return endCallback;
    }
    
    public void reportError(Exception e) {
        // Only the first end or error is reported; later calls keep the first error and do not
        // notify again.
        if (closed)
            return;
        closed = true;
        error = e;        
        if (endCallback != null)
            endCallback.onCompleted(e);
    }
    public CompletedCallback endCallback;
}
