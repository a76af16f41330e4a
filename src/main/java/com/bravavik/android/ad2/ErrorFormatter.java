/*
 * Builds the error text that reports carry: channel "c", position "p", code 106 and message "x"
 * give "{[c-p] code:106, message:x}".
 */
package com.bravavik.android.ad2;

public class ErrorFormatter {

    public static String formatError(String channelName, String posId, int code, String message) {
        return String.format("{[%s-%s] code:%d, message:%s}", channelName, posId, code, message);
    }
}
