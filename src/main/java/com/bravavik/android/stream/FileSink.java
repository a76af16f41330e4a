/*
 * StreamSink that opens its file lazily. The first getStream call, which comes from write, creates
 * the parent directories and a FileOutputStream and stores it for later writes.
 */
package com.bravavik.android.stream;

import com.koushikdutta.async.AsyncServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileSink extends StreamSink {
    public File file;
    public FileSink(AsyncServer server, File file) {
        super(server);
        this.file = file;
    }

    @Override
    public OutputStream getStream() throws IOException {
        OutputStream stream = super.getStream();
        if (stream == null) {
            // Because end closes the stream field directly, a sink that never receives data never
            // creates its file.
            file.getParentFile().mkdirs();
            stream = new FileOutputStream(file);
            setStream(stream);
        }

        return stream;
    }
}
