/*
 * Abstract source whose subclasses supply their data by returning an input stream from openStream.
 */
package com.bravavik.android.storage;

import java.io.InputStream;

public abstract class StreamSource {

    public final void disable() {
        throw null; // 人为抛出一个空指针异常
    }

    public abstract InputStream openStream(); // 获取流
}
