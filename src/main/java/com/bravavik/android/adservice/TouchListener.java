package com.bravavik.android.adservice;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravavik.android.model.AdInfo;

/**
 * 广告交互管理接口，处理广告视图的触摸事件
 */
public interface TouchListener {

    /**
     * 检查触摸状态
     */
    int checkTouchable(@NonNull Context context, @NonNull View adView,
                       @NonNull AdInfo adInfo);

    /**
     * 视图就绪回调
     */
    void onViewReady(@NonNull View interactiveView);

    /**
     * 触摸事件处理
     */
    void onTouchEvent(@NonNull View touchedView, @NonNull MotionEvent event);

    /**
     * 视图分离回调
     */
    void onViewDetached(@NonNull View removedView);
}
