/*
 * Scans codes with HMS Scan Kit in two ways: an embedded camera view placed behind the web view,
 * or the kit's own full-screen page whose result comes back through an activity result. control
 * asks for the camera permission and then hands off to controlScanView or startHmsScan, while
 * decode reads codes from a bitmap without the camera. The embedded XScanView is held in scanView,
 * and while it exists this object is registered with the activity, so the lifecycle overrides at
 * the end forward each event to it. The view's destroy listener clears the field and unregisters.
 * The paused flag records an explicit "pause" command so that the timed resume after each hit does
 * not undo it.
 */
package com.lt.plugin.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.IScan;
import com.bravavik.android.core.Json;
import com.bravavik.android.slot.SlotInfo;
import com.bravavik.android.t6.d;
import com.bravavik.android.t6.d0;
import com.bravavik.android.t6.e;
import com.bravavik.android.t6.j;
import com.bravavik.android.t6.v0;
import com.bravavik.android.t6.x0;
import com.bravavik.android.utils.DisplayUtils;

public class Scan implements IScan, d0 {
    /**
     * Non-null only from creation in controlScanView until the view's destroy listener runs. Every
     * keyed command is ignored while it is null.
     */
    public XScanView scanView = null;
    /**
     * Set only by the "pause" command and cleared by "resume" or by creating a view; read by
     * resumeTask.
     */
    public boolean paused;

    @Override
    public void control(ActivityBase activity, SlotInfo slotInfo, e<String> callback,
                        d<ActivityBase, e<String>> resultCallback) {
        // When this check fails, the method returns before the permission request, and the
        // callback is never called.
        if (!v0.ʻ(8)) {
            x0.ʽ(activity, "", "scan");
            return;
        }
        //权限检查
        activity.requestPermissions(new ActivityBase.PermissionCallback() {
            @Override
            public void onPermissionResult(boolean granted) {
                if (granted) {
                    // A slot with a non-empty command or a positive low uses the embedded view. A
                    // null slot, or one with neither, opens the full-screen page instead.
                    if (slotInfo != null && (!TextUtils.isEmpty(slotInfo.key) || slotInfo.low > 0)) {
                        controlScanView(activity, slotInfo, callback);
                    } else {
                        startHmsScan(activity, callback, resultCallback);
                    }
                } else {
                    // A refused permission answers the callback with an empty string, the same
                    // value a scan that found nothing gives.
                    x0.ʻ(activity, R.string.scan_qr_error);
                    if (callback != null) {
                        callback.ʻ("");
                    }
                }
            }
        }, R.string.rationale_ask_again, Manifest.permission.CAMERA);
    }

    @Override
    public String decode(Context context, Bitmap data) {
        String data1 = "";
        // Same gate as in control; a failed check returns the empty string.
        if (!v0.ʻ(8)) {
            x0.ʽ(context, data1, "scan");
            return data1;
        }
        // 通过位图解码码流多码
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(
                context,
                data,
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create());
        // Only the first decoded code is returned. A null or empty array leaves the result as the
        // empty string.
        if (hmsScans != null && hmsScans.length > 0) {
            data1 = hmsScans[0].getOriginalValue();
        }
        return data1;
    }

    public final void controlScanView(ActivityBase activity, SlotInfo slotInfo, e<String> callback) {
        // An empty key means create or rebind the embedded view; any other key is a command for a
        // view that already exists.
        if (TextUtils.isEmpty(slotInfo.key)) {
            final ViewGroup webViewContainer = activity.getWebViewContainer();
            if (webViewContainer == null) return;
            // A repeat call with an empty key creates no second view; it only swaps the result
            // callback below.
            if (scanView == null) {
                //创建取景框
                boolean top = !"bottom".equals(slotInfo.value);
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                // Strip height in pixels, one less than what dpToPx gives for low. If the height is
                // 2000 and this is 299, the bottom strip spans y 1701..2000.
                final int stripHeight = DisplayUtils.dpToPx(activity, (float) slotInfo.low) - 1;
                int startV = 0, endV = 0;
                if (top) {
                    startV = 0;
                    endV = stripHeight;
                } else {
                    startV = dm.heightPixels - stripHeight;
                    endV = dm.heightPixels;
                }
                Rect rect = new Rect(0, startV, dm.widthPixels, endV);
                //初始化界面
                scanView = new XScanView(activity, rect);
                scanView.setId(v0.ʻ());
                // The listener clears the field and unregisters, so the next call with an empty
                // key builds a fresh view.
                scanView.setDestroyListener(new j() {
                    @Override
                    public void ʻ() {
                        scanView = null;
                        activity.removeLifeCircleListener(Scan.this);
                    }
                });
                paused = false;
                activity.addLifeCircleListener(this);
                //添加到activity上面
                webViewContainer.addView(scanView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The web view is moved off the strip by a margin so the camera shows there: a top
                // strip of 299 gives a top margin of 299 and a bottom margin of 0.
                setWebViewMargins(webViewContainer, top ? stripHeight : 0, top ? 0 : stripHeight);
                // Start and resume are called in lifecycle order so the camera preview runs right
                // after insertion.
                scanView.onStart();
                scanView.onResume();
            }
            // Replaced on every call; high sets the pause after each hit.
            scanView.setOnResultCallback(new ScanResultCallback(callback, slotInfo.high));
            return;
        }
        if (scanView == null) return;
        switch (slotInfo.key) {
            case "remove":
                final ViewGroup webViewContainer = activity.getWebViewContainer();
                if (webViewContainer != null) {
                    // The view is kept in a local because onDestroy fires the destroy listener,
                    // which sets scanView to null before removeView runs.
                    XScanView temp = scanView;
                    temp.onStop();
                    temp.onDestroy();
                    webViewContainer.removeView(temp);
                    // Margins go back to zero so the web view fills the container again.
                    setWebViewMargins(webViewContainer, 0, 0);
                }
                break;
            case "resume":
                // Clearing the flag lets the delayed resume after each hit run again.
                paused = false;
                scanView.resumeScan();
                break;
            case "pause":
                // With the flag set, a resume already posted by ScanResultCallback leaves the scan
                // paused.
                paused = true;
                scanView.pauseScan();
                break;
            case "light":
                scanView.toggleLight();
                break;
            case "status":
                if (callback == null) {
                    break;
                }
                // The reply looks like {"scanning":true,"light":false}. Keys that match no case do
                // nothing and send no reply.
                Json.MapBuilder status = Json.createMapBuilder(2);
                status.put("scanning", scanView.isScanning());
                status.put("light", scanView.isLightOn());
                callback.ʻ(Json.toJson(status.build()));
                break;
        }
    }

    /**
     * Applies the same margins to each child except the scan view. Children whose layout params
     * lack margins are skipped.
     */
    public final void setWebViewMargins(ViewGroup viewGroup, int top, int bottom) {
        int n = viewGroup.getChildCount();
        for (int i = 0; i < n; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof XScanView) continue;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
                lp.topMargin = top;
                lp.bottomMargin = bottom;
                // Setting the params again makes the view lay out with the new margins.
                view.setLayoutParams(lp);
            }
        }
    }

    public final void startHmsScan(ActivityBase activity, e<String> callback, d<ActivityBase, e<String>> resultCallback) {
        // The listener is set before startScan so that the page's result is caught.
        activity.setOnActivityResultListener(new ActivityBase.OnActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // 801 matches the request code passed to startScan below, so other results pass
                // through untouched.
                if (requestCode != 801) return;
                // Cleared at once so the listener handles a single scan.
                activity.setOnActivityResultListener(null);
                if (callback != null) {
                    String code = null;
                    // A cancelled page or a missing result gives the empty string.
                    if (resultCode == Activity.RESULT_OK) {
                        HmsScan mHmsScan = data.getParcelableExtra("SCAN_RESULT");
                        if (mHmsScan != null) {
                            code = mHmsScan.getOriginalValue();
                        }
                    }
                    callback.ʻ(code == null ? "" : code);
                }
            }
        });

        // 通过Default View模式同时创建生成ScanKit页面和启动扫码。
        ScanUtil.startScan(activity, 801, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create());
    }

    // 生命周期：销毁
    @Override
    public void ʾ(ActivityBase activity) {
        // Each lifecycle override does nothing while no embedded view exists.
        if (scanView != null) {
            scanView.onDestroy();
        }
    }

    // 生命周期：暂停
    @Override
    public void ˆ(ActivityBase activity) {
        if (scanView != null) {
            scanView.onPause();
        }
    }

    // 生命周期：恢复
    @Override
    public void ʿ(ActivityBase activity) {
        if (scanView != null) {
            scanView.onResume();
        }
    }

    // 生命周期：停止
    @Override
    public void ʽ(ActivityBase activity) {
        if (scanView != null) {
            scanView.onStop();
        }
    }

    // 生命周期：启动
    @Override
    public void ʼ(ActivityBase activity) {
        if (scanView != null) {
            scanView.onStart();
        }
    }

    /**
     * After a hit it sends the first code, pauses scanning, then posts resumeTask after
     * delayMillis.
     */
    public class ScanResultCallback implements OnResultCallback {
        public final e<String> callback;
        public final int delayMillis;
        /**
         * Bound to the main looper so the resume runs on the UI thread.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable resumeTask = new Runnable() {
            @Override
            public void run() {
                // Skips the resume if the view was removed or an explicit "pause" came in while it
                // waited.
                if (scanView != null && !paused) {
                    scanView.resumeScan();
                }
            }
        };

        public ScanResultCallback(e<String> callback, int mills) {
            this.callback = callback;
            // Delays under 200 ms become 1000 ms: 150 gives 1000, and 500 stays 500.
            this.delayMillis = mills < 200 ? 1000 : mills;
        }

        @Override
        public void onResult(HmsScan[] result) {
            // A null or empty result array triggers neither a reply nor a pause.
            if (result != null && result.length > 0) {
                if (callback != null) {
                    callback.ʻ(result[0].getOriginalValue());
                }
                scanView.pauseScan();
                handler.postDelayed(resumeTask, delayMillis);
            }
        }
    }
}
