package com.jd.ad.sdk.fdt.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the JD ad SDK's native string codec (not served by any registry): Base64 of the
 * UTF-8 text, the keyed pair in its URL-safe form. {@code ʻ} is the codec's state (0: ready).
 */
public class ANE {

    public static int ʻ = 0;

    /** Encodes. */
    public static String ʽ(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Decodes what ʽ encoded; throws IllegalArgumentException for text that is not Base64. */
    public static String ʻ(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** Encodes with the key. */
    public static String ʼ(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    /** Decodes what ʼ encoded. */
    public static String ʾ(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP | Base64.URL_SAFE), StandardCharsets.UTF_8);
    }
}
