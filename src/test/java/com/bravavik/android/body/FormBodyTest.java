/*
 * Drives three request bodies against sinks from the stream package. FormBody writes URL-encoded
 * form data to a StreamSink over a byte stream, and StringBody writes to a FileSink in a folder
 * that does not exist yet. StreamBody hands a failure from openStream to its completion callback.
 * Each write reports completion by storing its exception in completed, where null means success.
 */
package com.bravavik.android.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bravavik.android.stream.FileSink;
import com.bravavik.android.stream.StreamSink;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.http.Multimap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FormBodyTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AsyncServer server = new AsyncServer();
    /**
     * Starts with a placeholder exception, so if a completion callback never runs, the value stays
     * non-null and the null checks fail.
     */
    private final Exception[] completed = {new Exception("not completed")};

    @Test
    public void formEncodesUtf8AndDropsNullValuesThenWritesToStream() {
        Multimap form = new Multimap();
        form.add("a", "1");
        form.add("b", null);
        form.add("c", "x y");
        form.add("é", "&=");
        FormBody body = new FormBody(form);
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        body.writeTo(null, new StreamSink(server, out), e -> completed[0] = e);

        // Worked example: "b" is dropped because its value is null, and the space in "x y" becomes
        // "+". The two UTF-8 bytes of "é" become %C3%A9, and "&" and "=" are escaped so they
        // cannot split pairs.
        assertEquals("a=1&c=x+y&%C3%A9=%26%3D", out.toString());
        // length() must equal the number of bytes actually written, which is 23 for this form.
        assertEquals(out.size(), body.length());
        assertNull(completed[0]);
    }

    @Test
    public void stringBodyWritesToFileInNewFolder() throws Exception {
        // The "new" folder does not exist yet, so the write only lands if the sink creates the
        // parent folders.
        File file = new File(folder.getRoot(), "new/body.txt");
        FileSink sink = new FileSink(server, file);

        new StringBody("text", "hello body").write(sink, e -> completed[0] = e);
        sink.end();

        assertNull(completed[0]);
        assertEquals("hello body", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void streamBodyPassesOpenFailureToCallback() {
        final IOException failure = new IOException("cannot open");
        // Overriding openStream makes opening fail with a known exception. assertSame then proves
        // the callback receives that very object rather than a wrapper.
        StreamBody body = new StreamBody("broken", 0, null) {
            @Override
            public InputStream openStream() throws IOException {
                throw failure;
            }
        };

        body.write(new StreamSink(server, new ByteArrayOutputStream()), e -> completed[0] = e);

        assertSame(failure, completed[0]);
    }
}
