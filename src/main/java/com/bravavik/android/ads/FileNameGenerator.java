package com.bravavik.android.ads;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * The cache file name of a URL: the MD5 of the URL, with the URL's extension.
 */
public class FileNameGenerator {

    public String generate(String url) {
        String path = url.replaceAll("[?#].*", "");
        int dot = path.lastIndexOf('.');
        String extension = dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest)) + extension;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
