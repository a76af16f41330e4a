package com.lt.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bravavik.android.core.RequestCallback;
import com.bravavik.android.t6.d0;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host app's plug-in activity: an Activity whose content is a FrameLayout that
 * holds the web view, with the permission, lifecycle and activity-result hooks the plug-ins call.
 */
public class ActivityBase extends Activity {

    public interface PermissionCallback {
        void onPermissionResult(boolean granted);
    }

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private static final int PERMISSION_REQUEST = 0x1001;

    private FrameLayout webViewContainer;
    private final List<d0> lifeCircleListeners = new ArrayList<>();
    private OnActivityResultListener onActivityResultListener;
    private PermissionCallback permissionCallback;
    private int rationaleStrRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webViewContainer = new FrameLayout(this);
        setContentView(webViewContainer);
    }

    public ViewGroup getWebViewContainer() {
        return webViewContainer;
    }

    /** Answers (granted, whether they were granted before this call) once the user has chosen. */
    public void requestPermissionSimple(final RequestCallback<Boolean, Boolean> callback, String[] permissions) {
        final boolean before = allGranted(permissions);
        requestPermissions(new PermissionCallback() {
            @Override
            public void onPermissionResult(boolean granted) {
                callback.onResult(granted, before);
            }
        }, 0, permissions);
    }

    /** Asks for the permissions that are not granted yet; on a denial shows the rationale text. */
    public void requestPermissions(PermissionCallback callback, int rationaleStrRes, String... permissions) {
        if (allGranted(permissions)) {
            callback.onPermissionResult(true);
            return;
        }
        this.permissionCallback = callback;
        this.rationaleStrRes = rationaleStrRes;
        requestPermissions(permissions, PERMISSION_REQUEST);
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = permissionCallback;
        if (requestCode != PERMISSION_REQUEST || callback == null) {
            return;
        }
        permissionCallback = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted && rationaleStrRes != 0) {
            Toast.makeText(this, rationaleStrRes, Toast.LENGTH_LONG).show();
        }
        callback.onPermissionResult(granted);
    }

    public void addLifeCircleListener(d0 listener) {
        if (!lifeCircleListeners.contains(listener)) {
            lifeCircleListeners.add(listener);
        }
    }

    public void removeLifeCircleListener(d0 listener) {
        lifeCircleListeners.remove(listener);
    }

    public void setOnActivityResultListener(OnActivityResultListener listener) {
        onActivityResultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (onActivityResultListener != null) {
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (d0 listener : new ArrayList<>(lifeCircleListeners)) listener.ʼ(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (d0 listener : new ArrayList<>(lifeCircleListeners)) listener.ʿ(this);
    }

    @Override
    protected void onPause() {
        for (d0 listener : new ArrayList<>(lifeCircleListeners)) listener.ˆ(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (d0 listener : new ArrayList<>(lifeCircleListeners)) listener.ʽ(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        for (d0 listener : new ArrayList<>(lifeCircleListeners)) listener.ʾ(this);
        super.onDestroy();
    }
}
