/*
 * Hashes a string by taking the MD5 digest of its bytes, encoded in the platform default charset,
 * and printing that digest as a base-36 number.
 */
package com.bravavik.android.hash;

import com.bravavik.android.report.ErrorLogger;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 */
public class Md5Hasher implements StringHasher {

    @Override
    public String hash(String value) {
        byte[] digest = digest(value.getBytes());

        // BigInteger reads the digest bytes as signed two's complement, so abs removes the sign; a
        // single byte 0xFF would read as -1 and print as "1".
        return new BigInteger(digest).abs().toString(36);
    }

    /** Creates MD5 digest */
    public final byte[] digest(byte[] bytes) {
        MessageDigest md;

        byte[] digestBytes = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            digestBytes = md.digest();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the error is logged and digest returns null.
            ErrorLogger.log(e);
        }

        return digestBytes;
    }

}
