/*
 * Appends a value, a single separator char and a trailing text in that order; a null value is
 * written as "null".
 */
package com.bravavik.android.model2;

/**
 * 添加分隔符的util类
 */
public final class StringUtils {

    public static StringBuilder appendSeparated(StringBuilder original, String url, char separator, String type) {
        original.append(url);
        original.append(separator);
        original.append(type);
        return original;
    }
}
