package com.alratec.group.tool;

import android.content.Context;

import com.bravavik.android.utils.DisplayUtils;

public class ScreenUtils {

    /** Whether an optional SDK's class is there, looked up through the thread's class loader. */
    public static boolean isClassAvailable(String className) {
        try {
            Class.forName(className, false, Thread.currentThread().getContextClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** The screen width in dp. */
    public static int getScreenWidth(Context context) {
        return (int) DisplayUtils.pxToDp(context, DisplayUtils.getScreenWidth(context));
    }

    public static int dipToPx(Context context, float dp) {
        return DisplayUtils.dpToPx(context, dp);
    }
}
