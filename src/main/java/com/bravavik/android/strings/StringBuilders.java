/*
 * Creates a StringBuilder seeded with text by delegating to StringBuilderFactory.
 */
package com.bravavik.android.strings;

import com.bravavik.android.text.StringBuilderFactory;

public final class StringBuilders {

    public static StringBuilder newStringBuilder(String text) {
        return StringBuilderFactory.create(text);
    }
}
