package com.bravavik.android.text;

/** Makes the StringBuilders of StringBuilders.newStringBuilder. */
public class StringBuilderFactory {

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
