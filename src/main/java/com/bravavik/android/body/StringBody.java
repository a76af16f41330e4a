/*
 * Multipart part carrying a fixed string, streamed from its bytes.
 */
package com.bravavik.android.body;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StringBody extends StreamBody {
    public String text;
    public StringBody(String contentType, String text) {
        // The length uses the same getBytes() default charset as openStream(), so the declared
        // length matches the bytes sent. A null text throws here.
        super(contentType, text.getBytes().length, null);
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public InputStream openStream() throws IOException {
        return new ByteArrayInputStream(text.getBytes());
    }
}
