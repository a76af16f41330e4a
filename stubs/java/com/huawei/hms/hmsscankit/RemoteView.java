package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.huawei.hms.ml.scan.HmsScan;

/**
 * Stand-in for HMS ScanKit's embedded scanner: while resumed it reads the camera's preview frames
 * and decodes, with ZXing, the part of each frame under the bounding box (given in screen pixels).
 */
public class RemoteView extends FrameLayout {
    private final Rect boundingBox;
    private final boolean continuouslyScan;
    /** The device camera whose preview frames are decoded. */
    public Camera camera;
    private OnResultCallback callback;
    private boolean paused;
    private boolean light;

    private RemoteView(Activity activity, Rect boundingBox, boolean continuouslyScan) {
        super(activity);
        this.boundingBox = boundingBox;
        this.continuouslyScan = continuouslyScan;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        if (camera != null) return;
        camera = Camera.open();
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                onFrame(data, camera.getParameters().getPreviewSize());
            }
        });
        camera.startPreview();
    }

    public void onPause() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void onStop() {
    }

    public void onDestroy() {
        onPause();
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void switchLight() {
        light = !light;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(light ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public boolean getLightStatus() {
        return light;
    }

    private void onFrame(byte[] nv21, Camera.Size size) {
        if (paused || callback == null) return;
        // The box is in screen pixels; the frame is scaled to the screen.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Rect box = new Rect(boundingBox.left * size.width / dm.widthPixels, boundingBox.top * size.height / dm.heightPixels,
                boundingBox.right * size.width / dm.widthPixels, boundingBox.bottom * size.height / dm.heightPixels);
        if (!box.intersect(0, 0, size.width, size.height)) return;
        HmsScan[] result = ScanUtil.decode(new PlanarYUVLuminanceSource(nv21, size.width, size.height,
                box.left, box.top, box.width(), box.height(), false));
        if (result.length > 0) {
            if (!continuouslyScan) paused = true;
            callback.onResult(result);
        }
    }

    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private boolean continuouslyScan;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public Builder enableReturnBitmap() {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, boundingBox, continuouslyScan);
        }
    }
}
