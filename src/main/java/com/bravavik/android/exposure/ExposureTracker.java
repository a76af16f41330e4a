/*
 * Drives exposure tracking for one view as a chain of handler messages and reports progress to an
 * ExposureReporter. Message 1 waits until the view is VISIBLE and sends a start snapshot; message
 * 2 polls each second until a pixel is on screen and sends an area snapshot; message 3 polls each
 * second until the visible share reaches 50; message 4 confirms it a second later and reports a
 * valid exposure. The view and ad are held weakly, flags in state keep each report to one send,
 * and a collected view, or a hidden one from step 2 on, clears every pending message.
 */
package com.bravavik.android.exposure;

import android.graphics.Rect;
import android.os.Message;
import android.view.View;

import com.jd.ad.sdk.jad_pc.jad_an;
import com.bravavik.android.ad.AdModel;
import com.bravavik.android.common.AppContext2;
import com.bravavik.android.callback.ExposureReporter;
import com.bravavik.android.utils.DisplayUtils;
import com.bravavik.android.entity.ExposureResponse;
import com.bravavik.android.entity.ExposureState;
import com.bravavik.android.log.Logger;
import com.bravavik.android.report.ErrorLogger;
import com.bravavik.android.report.ReportSender;
import com.bravavik.android.tracking.ExposureResponseParser;
import com.bravavik.android.tracking.LogIdResolver;
import com.bravavik.android.util.ExposureCalculator;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每个View对应一个追踪器
 */
public class ExposureTracker implements WeakHandler.MessageListener {
    // 曝光状态
    public final ExposureState state = new ExposureState();

    // 上报曝光的handler
     public WeakHandler handler;
    // 曝光的view
    public WeakReference<View> trackedView;
    // ad对象
    public WeakReference<AdModel> adRef;
    // 上报对象
    public volatile ExposureReporter reporter;
     /**
      * Value 1 measures against the screen: visible_area comes from the view's full area over the
      * screen's area, and the view's own size is reported as the visible size; any other value
      * divides the on-screen rectangle's area by the view's area.
      */
     public int exposureType;

    @Override
    public void onMessage(Message message) {
        // Codes 1 to 4 are successive stages, each posting the next; stage 4 falls back to stage 3
        // when the share drops, so the one-second confirmation restarts.
        switch (message.what) {
            // 追踪可见性
            case 1: {
                View view = getTrackedView();
                // view销毁时停止检测，不可见时继续检测
                if (view == null) {
                    // Passing null clears every pending message of any code, ending the chain
                    // until something posts message 1 again.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    return;
                } else if (view.getVisibility() != View.VISIBLE) {
                    if (handler != null) {
                        // Not VISIBLE yet: message 1 is re-posted with no delay, so the check
                        // repeats on each pass of the looper until the view becomes VISIBLE or is
                        // collected.
                        handler.sendEmptyMessage(1);
                    }
                    return;
                }
                // The start snapshot goes out once per tracker; with no reporter the measurement
                // is skipped, but the chain still moves on to step 2 below.
                if (reporter != null && state != null && !state.startReported) {
                    Rect rect = new Rect();
                    int visibleWidth;
                    int visibleHeight = 0;
                    // When no part of the view is on screen both visible sizes stay 0, so for
                    // types other than 1 the ratio's numerator is 0.
                    if (view.getGlobalVisibleRect(rect)) {
                        visibleWidth = rect.width();
                        visibleHeight = rect.height();
                    } else {
                        visibleWidth = 0;
                    }
                    int type = exposureType;
                    int totalWidth = view.getWidth();
                    int totalHeight = view.getHeight();
                    int width = totalWidth;
                    int height = totalHeight;
                    int visibleArea;
                    // 类型1按屏幕尺寸计算
                    if (type == 1) {
                        width = DisplayUtils.getScreenWidth(AppContext2.getContext());
                        height = DisplayUtils.getScreenHeight(AppContext2.getContext());
                        // Example: a 1080x600 view on a 1080x2340 screen passes 648000 and
                        // 2527200; the on-screen rectangle plays no part for this type.
                        visibleArea = ExposureCalculator.calculateRatio(totalWidth * totalHeight, width * height);
                        visibleWidth = totalWidth;
                        visibleHeight = totalHeight;
                    }
                    // 其他类型根据可见宽高来算
                    else {
                        visibleArea = ExposureCalculator.calculateRatio(visibleWidth * visibleHeight, totalWidth * totalHeight);
                    }
                    JSONObject json = new JSONObject();
                    try {
                        json.put("visible_area", visibleArea);
                        json.put("width", width);
                        json.put("height", height);
                        json.put("visible_width", visibleWidth);
                        json.put("visible_height", visibleHeight);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    reporter.reportStart(json.toString());
                    state.startReported = true;
                }
                if (handler != null) {
                    handler.sendEmptyMessage(2);
                }

                break;
            }
            // 追踪区域宽高
            case 2: {
                View view = getTrackedView();
                // view销毁或不可见时停止检测
                if (view == null || view.getVisibility() != View.VISIBLE) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    return;
                }
                boolean visible = false;
                View check = getTrackedView();
                if (check != null) {
                    final Rect rect = new Rect();
                    // A rectangle counts only if the view is partly on screen and it is at least
                    // 1x1 pixel; a 0-width or 0-height rectangle keeps polling.
                    visible = check.getGlobalVisibleRect(rect) && rect.width() >= 1 && rect.height() >= 1;
                }

                // 最小区域都还未展现
                if (!visible) {
                    if (handler != null) {
                        // Polls once per 1000 ms; a hidden or collected view ends the poll at the
                        // top of the next message 2.
                        handler.sendEmptyMessageDelayed(2, 1000L);
                    }
                    return;
                } else {
                    if (reporter != null && state != null && !state.areaReported) {
                        Rect rect = new Rect();
                        int visibleArea;
                        view.getGlobalVisibleRect(rect);
                        int type = exposureType;
                        int visibleWidth = rect.width();
                        int visibleHeight = rect.height();
                        int totalWidth = view.getWidth();
                        int totalHeight = view.getHeight();
                        int width = totalWidth;
                        int height = totalHeight;
                        // 类型1按屏幕尺寸计算
                        if (type == 1) {
                            width = DisplayUtils.getScreenWidth(AppContext2.getContext());
                            height = DisplayUtils.getScreenHeight(AppContext2.getContext());
                            visibleArea = ExposureCalculator.calculateRatio(totalWidth * totalHeight, width * height);
                            visibleWidth = totalWidth;
                            visibleHeight = totalHeight;
                        }
                        // 其他类型根据可见宽高来算
                        else {
                            visibleArea = ExposureCalculator.calculateRatio(visibleWidth * visibleHeight, totalWidth * totalHeight);
                        }
                        JSONObject json = new JSONObject();
                        try {
                            json.put("visible_area", visibleArea);
                            json.put("width", width);
                            json.put("height", height);
                            json.put("visible_width", visibleWidth);
                            json.put("visible_height", visibleHeight);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        reporter.reportArea(json.toString());
                        state.areaReported = true;
                    }

                    if (handler != null) {
                        // Moves on at once to the 50 check, whether the area report was sent now,
                        // earlier, or skipped for lack of a reporter.
                        handler.sendEmptyMessage(3);
                    }
                }

                break;
            }
            // 追踪是否显示50%以上
            case 3: {
                View view = getTrackedView();
                // view销毁或不可见时停止检测
                if (view == null || view.getVisibility() != View.VISIBLE) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    return;
                }
                // 尚未显示到最小展示区域时
                if (!isAreaVisible()) {
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(3, 1000L);
                    }
                    return;
                }

                // 延时后再次确认
                if (handler != null) {
                    // The share must still be at least 50 when message 4 runs a second later, so a
                    // brief pass over the threshold is not enough.
                    handler.sendEmptyMessageDelayed(4, 1000L);
                }

                break;
            }
            // 持续显示50%以上时上报曝光
            case 4: {
                View view = getTrackedView();
                // view销毁或不可见时停止检测
                if (view == null || view.getVisibility() != View.VISIBLE) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    return;
                }
                // 尚未显示到最小展示区域时
                if (!isAreaVisible()) {
                    if (handler != null) {
                        // Dropped below 50 during the wait: back to step 3, which must succeed
                        // again before another one-second confirmation.
                        handler.sendEmptyMessageDelayed(3, 1000L);
                    }
                    return;
                }

                // 上报有效曝光并停止检测
                if (state != null && !state.exposureReported) {
                    // With force false, reportExposure measures again and sends only if the share
                    // is still at least 50.
                    reportExposure(false,
                            com.jd.ad.sdk.dl.common.CommonConstants.ExposureType.EXPOSURE_VALID.getIndex()
                    );
                }
                // Stops the chain even when no report was sent here; the null check matters
                // because a report in reportExposure sets handler to null.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }

                break;
            }
            default:
                break;
        }
    }

    public final View getTrackedView() {
        // Null when no reference was set or the view has been collected; every caller in this
        // class checks for null.
        return trackedView != null ? trackedView.get() : null;
    }

    /**
     * 可见面积达标或强制时上报曝光
     */
    public final void reportExposure(boolean force, int type) {
        // Returns early unless isAreaVisible holds, which already asks for a share of at least 50,
        // so force takes effect only past this gate.
        if (!isAreaVisible()) {
            return;
        }
        View view = getTrackedView();
        if (reporter != null && view != null) {
            Rect rect = new Rect();
            int visibleArea;
            view.getGlobalVisibleRect(rect);
            int exposureType1 = exposureType;
            int visibleWidth = rect.width();
            int visibleHeight = rect.height();
            int totalWidth = view.getWidth();
            int totalHeight = view.getHeight();
            int width = totalWidth;
            int height = totalHeight;
            // 类型1按屏幕尺寸计算
            if (exposureType1 == 1) {
                width = DisplayUtils.getScreenWidth(AppContext2.getContext());
                height = DisplayUtils.getScreenHeight(AppContext2.getContext());
                visibleArea = ExposureCalculator.calculateRatio(totalWidth * totalHeight, width * height);
                visibleWidth = totalWidth;
                visibleHeight = totalHeight;
            }
            // 其他类型根据可见宽高来算
            else {
                visibleArea = ExposureCalculator.calculateRatio(visibleWidth * visibleHeight, totalWidth * totalHeight);
            }
            // The flag is set before anything is sent, so step 4 will not call this again for the
            // same tracker.
            if (visibleArea >= 50 || force) {
                if (state != null) {
                    state.exposureReported = true;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("visible_area", visibleArea);
                    json.put("width", width);
                    json.put("height", height);
                    json.put("visible_width", visibleWidth);
                    json.put("visible_height", visibleHeight);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first argument is always 1000, and type is passed through from the caller.
                reporter.reportExposure(1000L, json.toString(), type);

                // When the ad is still reachable, its log id is resolved and the parsed response's
                // urls are sent; a missing response or url list sends an empty array.
                if (adRef != null && adRef.get()!=null) {
                    final String logId = LogIdResolver.SingletonHolder.INSTANCE.getLogId(adRef.get());
                    ExposureResponse response = ExposureResponseParser.SingletonHolder.INSTANCE.parse(logId);
                    String[] urls;
                    if (response != null && response.urls != null) {
                        urls = response.urls.toArray(new String[0]);
                    } else {
                        urls = new String[0];
                    }
                    Logger.debug("【GwEvent】反作弊 - 曝光 - 上报");
                    // 上报响应中的地址
                    ReportSender.SingletonHolder.INSTANCE.send(urls);
                } else {
                    // A collected ad, or no ad reference, logs an error instead of sending urls.
                    ErrorLogger.log("", jad_an.EXPOSURE_SERVER_REPORT_ERROR.jad_an, jad_an.EXPOSURE_SERVER_REPORT_ERROR.jad_an());
                }
                // Clearing reporter and handler retires the tracker: later start and area steps
                // skip their reports, and AttachListener cannot restart the chain because it finds
                // a null handler.
                reporter = null;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
            }
        }
    }

    public final boolean isAreaVisible() {
        View view = getTrackedView();
        if (view != null) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                int visibleArea;
                int type = exposureType;
                int visibleWidth = rect.width();
                int visibleHeight = rect.height();
                int totalWidth = view.getWidth();
                int totalHeight = view.getHeight();
                int width = totalWidth;
                int height = totalHeight;
                // 类型1按屏幕尺寸计算
                if (type == 1) {
                    // For type 1, once any part is on screen the answer depends only on the view's
                    // size against the screen, so scrolling further in does not change it.
                    width = DisplayUtils.getScreenWidth(AppContext2.getContext());
                    height = DisplayUtils.getScreenHeight(AppContext2.getContext());
                    visibleArea = ExposureCalculator.calculateRatio(totalWidth * totalHeight, width * height);
                }
                // 其他类型根据可见宽高来算
                else {
                    visibleArea = ExposureCalculator.calculateRatio(visibleWidth * visibleHeight, totalWidth * totalHeight);
                }
                // 大于最小可见面积比例时
                return visibleArea >= 50;
            }
        }
        return false;
    }
}
