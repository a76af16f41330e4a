/*
 * Hashes a string to the decimal text of String.hashCode: "a" gives "97", negative hash codes keep
 * their minus sign, and a null value throws NullPointerException.
 */
package com.bravavik.android.hash;

/** 使用HashCode */
public class HashCodeHasher implements StringHasher {

    @Override
    public String hash(String value) {
        return String.valueOf(value.hashCode());
    }

}
