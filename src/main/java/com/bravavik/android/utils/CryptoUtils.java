/*
 * Wraps ANE routines for encoding and decoding strings, with every method static and synchronized
 * on the class, plus a check that returns text shaped like a JSON object.
 */
package com.bravavik.android.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jd.ad.sdk.fdt.utils.ANE;
import com.bravavik.android.log.Logger;

/**
 * 字符串加密和解密
 */
public class CryptoUtils {

    public synchronized static String encode(String input) {
        return ANE.ʽ(input);
    }

    public synchronized static String decode(String input) {
        return ANE.ʻ(input);
    }

  // 解析json数据，非json格式时先解码，解码失败或结果不是json时返回空串
    public synchronized static String parseJsonSafe(String data) {
        String result;
        synchronized (ANE.class) {
            int state = ANE.ʻ;
            if (TextUtils.isEmpty(data)) {
                result = "";
            } else {
                // Only the outer braces are tested, not full JSON syntax. Trimmed input already
                // wrapped in braces is returned unchanged. Anything else goes through ANE.ʻ and is
                // kept only if that output is also wrapped in braces; a thrown error or any other
                // output yields an empty string.
                result = data.trim();
                if (!result.startsWith("{") || !result.endsWith("}")) {
                    try {
                        result = ANE.ʻ(result);
                    } catch (Throwable e) {
                        Logger.debug(Log.getStackTraceString(e));
                        result = "";
                    }
                    if (!result.startsWith("{") || !result.endsWith("}")) {
                        result = "";
                    }
                }
            }
        }
        return result;
    }

 // 解码
    public synchronized static String decodeKeyed(String input) {
        return ANE.ʾ(input);
    }

 // 加码
    public synchronized static String encodeKeyed(String input) {
        return ANE.ʼ(input);
    }
}
