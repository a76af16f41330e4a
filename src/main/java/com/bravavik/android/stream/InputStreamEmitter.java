/*
 * Each pump run starts a new thread, at construction and on every resume. The thread first retries
 * bytes left in pending, then reads chunks from the input into pending and has the AsyncServer
 * emit them. It keeps looping only while pending is fully drained and the emitter is not paused.
 * End of stream or a failure goes through reportError, which closes the input on the server thread
 * and then calls the end callback.
 */
package com.bravavik.android.stream;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Pumps an InputStream on a background thread and emits its bytes through Util.emitAllData.
 */
public class InputStreamEmitter implements DataEmitter {
    /**
     * Next read size is twice the last read, clamped to 4096..262144 bytes: 0 starts at 4096, and
     * a read of 200000 gives 262144 next time.
     */
    public int chunkSize = 0;
    /**
     * Bytes read but not yet taken by the data callback; filled on the pump thread and drained by
     * emitAllData on the server thread.
     */
    public ByteBufferList pending = new ByteBufferList();
    public InputStream input;

    public AsyncServer server;
    @Override
    public AsyncServer getServer() {
        return server;
    }

    public InputStreamEmitter(AsyncServer server, InputStream input) {
        this.server = server;
        this.input = input;
        // Reading starts at once on a new thread, before the caller can set any data or end
        // callback.
        startThread();
    }

    public boolean paused;

    @Override
    public String charset() {
        return null;
    }

    @Override
    public void close() {
        // reportError closes the input on the server thread and sends null to the end callback;
        // the direct close below runs on the caller's thread.
        reportError(null);

        try {
            input.close();
        }
        catch (Exception e) {
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
        // Each resume starts a new pump thread, which first re-emits anything left in pending.
        startThread();
    }

    public final void startThread() {
        new Thread(pumpTask).start();
    }

    public Runnable pumpTask = new Runnable() {
        @Override
        public void run() {
            try {
                // deliver data still pending before reading more
                if (!pending.isEmpty()) {
                    // AsyncServer.run executes the task on the server thread and waits for it, so
                    // pending can be checked right afterwards.
                    getServer().run(new Runnable() {
                        @Override
                        public void run() {
                            Util.emitAllData(InputStreamEmitter.this, pending);
                        }
                    });
                    // The consumer left data behind, so this thread stops here and a later resume
                    // starts another pump.
                    if (!pending.isEmpty())
                        return;
                }
                byte[] buffer = null;
                while (true) {
                    int allocate = Math.min(Math.max(chunkSize, 4096), 256 * 1024);
                    ByteBuffer b = ByteBufferList.obtain(allocate);
                    buffer = b.array();
                    int read = input.read(buffer);
                    // End of stream: report completion with a null exception and end this thread.
                    if (-1 == read) {
                        propagateError(InputStreamEmitter.this, null);
                        return;
                    }
                    // Sizes the next allocation from this read, doubled and then clamped.
                    chunkSize = read * 2;
                    ((Buffer) b).limit(read);
                    pending.add(b);
                    getServer().run(new Runnable() {
                        @Override
                        public void run() {
                            Util.emitAllData(InputStreamEmitter.this, pending);
                        }
                    });
                    // Keep reading only while the consumer took everything and is not paused;
                    // otherwise stop and wait for resume.
                    if (!(pending.remaining() == 0 && !isPaused()))
                        break;
                }
            }
            catch (Exception ex) {
                // A read or emit failure reaches the end callback after the input is closed.
                propagateError(InputStreamEmitter.this, ex);
            }
        }
    };


    @Override
    public void setDataCallback(DataCallback callback) {
        this.dataCallback = callback;
    }

    @Override
    public DataCallback getDataCallback() {
        return dataCallback;
    }

    public final void reportError(final Exception ex) {
        // post queues the work without waiting, so the end callback always runs on the server
        // thread.
        getServer().post(new Runnable() {
            @Override
            public void run() {
                Exception reportEx = ex;
                try {
                    input.close();
                }
                catch (Exception e) {
                    // A failure while closing replaces the reported exception, so a null end
                    // report can become an error.
                    reportEx = e;
                }
                CompletedCallback closeCallback = InputStreamEmitter.this.closeCallback;
                if (closeCallback != null)
                    closeCallback.onCompleted(reportEx);
            }
        });
    }

    public static void propagateError(InputStreamEmitter emitter, Exception e) {
        emitter.reportError(e);
    }
    public DataCallback dataCallback;
    public CompletedCallback closeCallback;

    @Override
    public void setEndCallback(CompletedCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    @Override
    public CompletedCallback getEndCallback() {
        return closeCallback;
    }

    @Override
    public boolean isChunked() {
        return false;
    }
}
