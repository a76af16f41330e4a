/*
 * Encodes a Multimap of name/value pairs as a URL-encoded UTF-8 form body. The encoding is done
 * once, lazily, and cached in the encoded field. Both length() and writeTo() trigger it, so
 * whichever is called first builds the bytes and later changes to params are not reflected.
 */
package com.bravavik.android.body;

import com.koushikdutta.async.http.Multimap;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FormBody implements Body<Multimap> {
    public FormBody(Multimap params) {
        this.params = params;
    }

    public Multimap params;
    /**
     * Cached encoding; null until encode() runs.
     */
    public byte[] encoded;

    @Override
    public int length() {
        if (encoded == null)
            encode();
        return encoded.length;
    }

    /**
     * Pairs with a null value are skipped. The first flag is cleared only after a skip check, so
     * no stray '&' appears. For example, a=1, b=null, c="x y" gives "a=1&c=x+y", since URLEncoder
     * turns a space into '+'.
     */
    public final void encode() {
        StringBuilder builder = new StringBuilder();
        try {
            boolean first = true;
            for (NameValuePair pair: params) {
                if (pair.getValue() == null)
                    continue;

                if (!first)
                    builder.append('&');
                first = false;

                builder.append(URLEncoder.encode(pair.getName(), "UTF-8"));
                builder.append('=');
                builder.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }

            encoded = builder.toString().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException exc) {
            // UTF-8 is always supported on Java, so this path is treated as impossible rather than
            // declared to callers.
            throw new AssertionError(exc);
        }
    }

    @Override
    public void writeTo(AsyncHttpRequest request, DataSink sink, CompletedCallback callback) {
        if (encoded == null)
            encode();

        // Writes the whole cached array; the callback fires once all bytes are written or on
        // error.
        Util.writeAll(sink, encoded, callback);
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=utf-8";
    }
}
