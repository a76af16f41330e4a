package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for HMS ScanKit's embedded scanner: the members XScanView names. ScanKit is not here and
 * the scan plug-in's licence gate stops before the strip is made, so {@link Builder#build()} throws.
 */
public class RemoteView extends FrameLayout {

    private RemoteView(Context context) {
        super(context);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void pauseContinuouslyScan() {
    }

    public void resumeContinuouslyScan() {
    }

    public void setOnResultCallback(OnResultCallback callback) {
    }

    public void switchLight() {
    }

    public boolean getLightStatus() {
        return false;
    }

    public static class Builder {
        public Builder setContext(Activity activity) {
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public Builder enableReturnBitmap() {
            return this;
        }

        public RemoteView build() {
            throw new UnsupportedOperationException("HMS ScanKit is not here");
        }
    }
}
