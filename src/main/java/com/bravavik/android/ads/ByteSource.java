/*
 * A byte store that is opened and closed, read at a given position, written to and sized; every
 * call except isOpen may throw SourceException.
 */
package com.bravavik.android.ads;

import com.dormelor.sdk.library.SourceException;

public interface ByteSource {

    void open()
            throws SourceException;

    boolean isOpen();

    void close()
            throws SourceException;

    int read(final byte[] buffer, final long pos, final int len)
            throws SourceException;

    void write(final byte[] data, int length)
            throws SourceException;

    long size()
            throws SourceException;

}
