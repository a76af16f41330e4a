package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * Stand-in for HMS ScanKit's entry points. Decoding hands on to ZXing; the full-screen scan page
 * is the device's camera app, started for a result that carries an HmsScan under "SCAN_RESULT".
 */
public class ScanUtil {
    public static final String ACTION_SCAN = "com.huawei.hms.hmsscankit.SCAN";

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    static HmsScan[] decode(LuminanceSource source) {
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            return new HmsScan[]{new HmsScan(text)};
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
    }

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(ACTION_SCAN), requestCode);
    }
}
