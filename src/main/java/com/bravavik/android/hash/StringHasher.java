/*
 * Contract implemented by HashCodeHasher and Md5Hasher that maps a string to a string.
 */
package com.bravavik.android.hash;

/** 字符串转换 */
public interface StringHasher {
    String hash(String value);
}
