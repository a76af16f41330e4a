/*
 * Returns a random UUID as 32 hex characters without dashes.
 */
package com.bravavik.android.utils;

import java.util.UUID;

public class UuidUtils {
    //生成uuid
    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
