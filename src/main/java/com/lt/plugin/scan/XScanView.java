/*
 * Wraps a Scan Kit RemoteView in a FrameLayout that scans continuously inside a given rectangle.
 * It forwards lifecycle, pause/resume and torch calls to that view and tracks whether scanning is
 * running. Only the (ActivityBase, Rect) constructor builds remoteView, and every other method
 * uses it, so the other constructors leave an instance that is not ready. onDestroy also notifies
 * the destroy listener set by its owner.
 */
package com.lt.plugin.scan;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.lt.plugin.ActivityBase;
import com.bravavik.android.t6.j;
import com.bravavik.android.t6.r0;

public class XScanView extends FrameLayout implements r0 {
    public RemoteView remoteView;
    /**
     * Reflects only the calls to pauseScan and resumeScan here; it is true right after init.
     */
    public boolean scanning;
    public j destroyListener;

    public XScanView(Context context) {
        super(context);
    }

    public XScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XScanView(ActivityBase context, Rect boundingBox) {
        this(context);
        initRemoteView(boundingBox);
    }

    /**
     * The context must be an Activity, because it is cast when the builder is set up.
     */
    public final void initRemoteView(Rect boundbox) {
        remoteView = new RemoteView.Builder()
                .setContext((Activity) getContext())
                .setBoundingBox(boundbox)
                .setContinuouslyScan(true)
                .setFormat(0)
                .enableReturnBitmap()
                .build();
        // onCreate runs before the view is added, so the later onStart and onResume find it
        // created.
        remoteView.onCreate(null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); // 设置参数
        addView(remoteView, params);
        scanning = true;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void pauseScan() {
        remoteView.pauseContinuouslyScan();
        scanning = false;
    }

    public void resumeScan() {
        remoteView.resumeContinuouslyScan();
        scanning = true;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        remoteView.setOnResultCallback(callback);
    }

    public void setDestroyListener(j destroyListener) {
        this.destroyListener = destroyListener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void toggleLight() {
        remoteView.switchLight();
    }

    public boolean isLightOn() {
        return remoteView.getLightStatus();
    }

    @Override
    public void onStart() {
        remoteView.onStart();
    }

    @Override
    public void onResume() {
        remoteView.onResume();
    }

    @Override
    public void onPause() {
        remoteView.onPause();
    }

    @Override
    public void onStop() {
        remoteView.onStop();
    }

    /**
     * The remote view is destroyed first, and then the listener runs, which lets the owner drop
     * its reference.
     */
    @Override
    public void onDestroy() {
        remoteView.onDestroy();
        if (destroyListener != null) {
            destroyListener.ʻ();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
