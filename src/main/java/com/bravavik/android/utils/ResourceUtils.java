/*
 * Finds a resource id by name and type in the context's own package; 0 means there is no context
 * or no match.
 */
package com.bravavik.android.utils;

import android.content.Context;

/**
 * 根据资源名称和类型获取资源id
 */
public class ResourceUtils {
    public static int getResourceId(Context context, String imageName, String type) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(imageName, type, context.getPackageName());
    }
}
