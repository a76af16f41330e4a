package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * Stand-in for HMS ScanKit's entry points: the members the scan plug-in names. ScanKit is not here
 * and the plug-in's licence gate stops every call before them, so each one throws.
 */
public class ScanUtil {

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        throw new UnsupportedOperationException("HMS ScanKit is not here");
    }

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        throw new UnsupportedOperationException("HMS ScanKit is not here");
    }
}
