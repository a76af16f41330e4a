/*
 * Adapts a ByteBufferList to InputStream by taking bytes out of the list as they are read, so the
 * list shrinks as the stream is consumed.
 */
package com.bravavik.android.stream;

import com.koushikdutta.async.ByteBufferList;

import java.io.IOException;
import java.io.InputStream;

public class BufferListInputStream extends InputStream {
    public ByteBufferList bufferList;
    
    public BufferListInputStream(ByteBufferList bufferList) {
        this.bufferList = bufferList;
    }

    @Override
    public int read() throws IOException {
        if (bufferList.remaining() <= 0)
            return -1;
        // Masks to 0..255, so a byte 0xFF returns 255 instead of -1, which would signal end of
        // stream.
        return bufferList.get() & 0xFF;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int len) throws IOException {
        if (bufferList.remaining() <= 0)
            return -1;
        // Reads at most what is left: asking for 8192 bytes with 100 remaining copies and returns
        // 100.
        int toRead = Math.min(len, bufferList.remaining());
        bufferList.get(buffer, offset, toRead);
        return toRead;
    }
}
