package com.bravavik.android.text;

/**
 * Makes the StringBuilders that strings.StringBuilders hands out, each starting with the given text.
 */
public final class StringBuilderFactory {

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
