/*
 * Converts between dp and pixels and reads screen size, density and orientation. Methods with a
 * nullable context fall back to AppContext2 and return the input, -1 or null when no context
 * exists. The methods requiring a context read real display metrics on API 17 and later.
 */
package com.bravavik.android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bravavik.android.common.AppContext2;

public class DisplayUtils {
// 根据屏幕的密度进行转化
    public static float dp2px(Context context, float dp) {
        if (context == null) {
            context = AppContext2.getContext();
        }
        if (context == null) {
            return dp;
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics(); // 获取屏幕的密度
            // The added 0.5 makes the truncating cast in dpToPx round to nearest. For example, 10
            // dp at density 2.75 gives 27.5 + 0.5 = 28.0, so dpToPx returns 28; callers using this
            // float directly see the extra half pixel.
            return dp * metrics.density + 0.5f;
        }

    }
// 获取屏幕的宽度
    public static int getScreenWidth(Context context) {
        if (context == null) {
            context = AppContext2.getContext(); // 获取ApplicationContext
        }
        if (context == null) {
            return -1;
        }
        // The context is non-null here, so the metrics are never null. This width comes from
        // resource metrics, which may exclude system bars, unlike getScreenSize.
        DisplayMetrics display = getDisplayMetrics(context);// 获取屏幕
        return display.widthPixels; // 宽度
    }
    // 获取屏幕的densityDpi
    public static int getScreenDensityDpi(@NonNull Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // getRealMetrics reports the full display including system decorations; older releases
            // only offer getMetrics.
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics.densityDpi; // 屏幕密度
    }
    // 获取屏幕的尺寸
    public static int[] getScreenSize(@NonNull Context context) {
        int[] screenSize = new int[2];
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
        int width = displayMetrics.widthPixels; // 屏幕宽度
        int height = displayMetrics.heightPixels; // 屏幕高度
        // Index 0 holds the width and index 1 the height, in pixels, for the current orientation.
        screenSize[0] = width;
        screenSize[1] = height;
        return screenSize;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (context == null) {
            context = AppContext2.getContext(); // 获取应用的applicationContext
        }
        if (context == null) {
            return null;
        } else {
            return context.getResources().getDisplayMetrics();
        }
    }

    public static String getBuildDisplay() {
        return Build.DISPLAY; //返回系统构建的显示版本号
    }

    public static int dpToPx(Context context, float dp) {
        return (int) dp2px(context, dp);
    }

    public static float pxToDp(Context context, float px) {
        DisplayMetrics display = getDisplayMetrics(context);
        // Without metrics the pixel value is returned unchanged. Otherwise it is divided by
        // density, so 28 px at 2.75 gives about 10.18 dp, not exactly 10.
        return display == null ? px : px / display.density;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics display = getDisplayMetrics(context);
        return display == null ? -1 : display.heightPixels;
    }

    public static boolean isPortrait(Context context) {
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
