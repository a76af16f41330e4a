package com.bravavik.android.t6;

import android.content.Context;
import android.text.TextUtils;

import com.bravavik.android.core.Json;
import com.bravavik.android.log.Logger;

/** Notices for the plug-ins. */
public class x0 {

    public static void ʻ(Context context, int strRes) {
        Json.showToast(context, context.getString(strRes));
    }

    /** Tells that a feature is not enabled: the message, or the feature's name when it is empty. */
    public static void ʽ(Context context, String message, String feature) {
        String text = TextUtils.isEmpty(message) ? "功能未开通: " + feature : message;
        Logger.warn("x0", text);
        Json.showToast(context, text);
    }
}
