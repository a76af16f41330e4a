/*
 * Checks that InputStreamEmitter reads an InputStream on the AsyncServer and hands its bytes to a
 * data callback before it reports the end. Also checks how StreamSink reports write failures.
 * received collects every chunk the emitter delivers. ended completes with the exception the end
 * callback is given, and null means the stream ended without error. Each test calls pump before it
 * blocks on ended.
 */
package com.bravavik.android.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.future.SimpleFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class InputStreamEmitterTest {

    private final AsyncServer server = new AsyncServer();
    /**
     * data.get(received) moves each chunk's bytes into this list, so everything emitted ends up
     * here in order.
     */
    private final ByteBufferList received = new ByteBufferList();
    private final SimpleFuture<Exception> ended = new SimpleFuture<>();

    @After
    public void tearDown() {
        server.stop();
    }

    /** Builds the emitter on the server thread, so its callbacks are set before it emits. */
    private void pump(final InputStream input) {
        server.post(() -> {
            InputStreamEmitter emitter = new InputStreamEmitter(server, input);
            emitter.setDataCallback((source, data) -> data.get(received));
            emitter.setEndCallback(ended::setCompleteValue);
        });
    }

    @Test
    public void pumpsWholeStreamThenEndsWithoutError() throws Exception {
        byte[] data = new byte[10000];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) (i * 7);
        // The first byte is 0xFF, so read() must return 255. A signed -1 there would look like end
        // of stream.
        data[0] = (byte) 0xFF;

        pump(new ByteArrayInputStream(data));

        assertNull(ended.get(5, TimeUnit.SECONDS));
        BufferListInputStream in = new BufferListInputStream(received);
        assertEquals(255, in.read());
        byte[] rest = new byte[data.length];
        assertEquals(data.length - 1, in.read(rest, 1, rest.length));
        // The first byte was already taken by read(), so it is put back before the whole array is
        // compared.
        rest[0] = data[0];
        assertArrayEquals(data, rest);
        // Once every byte has been read, read() returns -1.
        assertEquals(-1, in.read());
    }

    @Test
    public void readFailureEndsWithThatError() throws Exception {
        final IOException failure = new IOException("read failed");
        // Both read forms throw the same exception, so the emitter fails whichever one it calls.
        pump(new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }

            @Override
            public int read(byte[] b) throws IOException {
                throw failure;
            }
        });

        // The end callback gets the very exception the stream threw, and no bytes reach the data
        // callback before it.
        assertSame(failure, ended.get(5, TimeUnit.SECONDS));
        assertEquals(0, received.remaining());
    }

    @Test
    public void sinkReportsOnlyTheFirstWriteFailure() {
        final List<Exception> reports = new ArrayList<>();
        // Every single-byte write throws, so the first write to the sink fails.
        StreamSink sink = new StreamSink(server, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        });
        sink.setClosedCallback(reports::add);

        sink.write(new ByteBufferList("abc".getBytes()));
        // end() comes after the failed write, yet the closed callback must still hear only that
        // first failure.
        sink.end();

        assertEquals(1, reports.size());
        assertEquals("disk full", reports.get(0).getMessage());
        assertFalse(sink.isOpen());
        // The sink is no longer open and keeps the failure in its error field.
        assertTrue(sink.error instanceof IOException);
    }
}
