package com.bravavik.android.stream;

import com.koushikdutta.async.AsyncServer;
import com.bravavik.android.async.BufferList;
import com.bravavik.android.async.Emitter;
import com.bravavik.android.async.StreamUtil;
import com.bravavik.android.asynccallback.OnCompleteListener;
import com.bravavik.android.asynccallback.OnDataListener;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Pumps an InputStream on a background thread and emits its bytes through StreamUtil.emitAllData.
 */
public class InputStreamEmitter implements Emitter {
    public int chunkSize = 0;
    public BufferList pending = new BufferList();
    public InputStream input;

    public AsyncServer server;
    @Override
    public AsyncServer getServer() {
        return server;
    }

    public InputStreamEmitter(AsyncServer server, InputStream input) {
        this.server = server;
        this.input = input;
        // Reading starts as soon as the emitter is built, before any data callback is set.
        startThread();
    }

    public boolean paused;

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public void close() {
        // The close callback is reported with no error; a failure while closing is not passed on.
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
        // Every resume starts a new pump thread, because the previous thread ends once it breaks
        // out of its loop.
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
                    getServer().ʼ(new Runnable() {
                        @Override
                        public void run() {
                            StreamUtil.emitAllData(InputStreamEmitter.this, pending);
                        }
                    });
                    // Data the consumer did not take stays pending, and this thread ends without
                    // reading more.
                    if (!pending.isEmpty())
                        return;
                }
                byte[] buffer = null;
                while (true) {
                    // Buffer size follows the last read, clamped to 4096..262144 bytes.
                    int allocate = Math.min(Math.max(chunkSize, 4096), 256 * 1024);
                    ByteBuffer b = BufferList.obtain(allocate);
                    buffer = b.array();
                    int read = input.read(buffer);
                    if (-1 == read) {
                        propagateError(InputStreamEmitter.this, null);
                        return;
                    }
                    // Example: a read of 3000 bytes makes the next buffer 6000; a read of 100
                    // gives 200, raised to 4096; 200000 gives 400000, capped at 262144.
                    chunkSize = read * 2;
                    ByteBuffer trim = b;
                    ((Buffer) trim).limit(read);
                    pending.add(trim);
                    getServer().ʼ(new Runnable() {
                        @Override
                        public void run() {
                            StreamUtil.emitAllData(InputStreamEmitter.this, pending);
                        }
                    });
                    // Read on only while every chunk has been consumed and the emitter is not
                    // paused.
                    if (!(pending.remaining() == 0 && !isPaused()))
                        break;
                }
            }
            catch (Exception ex) {
                propagateError(InputStreamEmitter.this, ex);
            }
        }
    };


    @Override
    public void setDataCallback(OnDataListener callback) {
        this.dataCallback = callback;
    }

    @Override
    public OnDataListener getDataCallback() {
        return dataCallback;
    }

    /**
     * Closing the input runs before the callback; a close failure replaces the reported exception.
     */
    public final void reportError(final Exception ex) {
        getServer().ʻ(new Runnable() {
            @Override
            public void run() {
                Exception reportEx = ex;
                try {
                    input.close();
                }
                catch (Exception e) {
                    reportEx = e;
                }
                // The callback is read when the runnable runs, so one set after this call still
                // receives the result.
                OnCompleteListener closeCallback = InputStreamEmitter.this.closeCallback;
                if (closeCallback != null)
                    closeCallback.onComplete(reportEx);
            }
        });
    }

    public static void propagateError(InputStreamEmitter emitter, Exception e) {
        emitter.reportError(e);
    }
    public OnDataListener dataCallback;
    public OnCompleteListener closeCallback;

    @Override
    public void setCloseCallback(OnCompleteListener closeCallback) {
        this.closeCallback = closeCallback;
    }
}
