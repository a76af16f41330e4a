package com.bravavik.android.adservice;

import androidx.annotation.NonNull;

/**
 * 广告事件上报接口
 */
public interface EventReporter {

    /**
     * 上报广告事件
     */
    void reportEvent(@NonNull String eventType, int reportMode,
                     @NonNull String reportUrl);

    /**
     * 上报错误事件
     */
    void reportError(@NonNull String errorMessage, int errorCode,
                     @NonNull String method);

    /**
     * 上报带计数的事件
     */
    void reportEventWithCount(@NonNull String errorMessage, int reportMessage,
                              @NonNull String method, int count);

    /**
     * 上报事件数据
     */
    void reportEvent(String adId, String placementId, int touchX, int touchY, int lastTouchX,
                     int lastTouchY, int startTouchX, long downTime, long upTime, int startTouchY,
                     int downPressure, int contactPointCount, int touchPathCount, String touchType,
                     int eventCount, int connectionType);

    /**
     * 上报事件数据
     */
    void reportEvent(@NonNull String adId, @NonNull String placementId, int touchCount,
                     int touchAreaWidth,int touchAreaHeight,int touchForce,
                     long touchDuration,int eventTimestamp,int eventCount,
                     int connectionType,int touchFingerCount,int touchActionType);

    /**
     * 上报事件数据
     */
    void reportEvent(String adId, String slotId, int angularVelocityX,
                     int angularVelocityY, int angularVelocityZ,int samplingTime,
                     int sensorAccuracy, long samplingInterval,long eventTimestamp, long timeZoneOffset,int eventCount,
                     int connectionType,int dataCount,int deviceType,int retryCount
    );


    /**
     * 上报事件数据
     */
    void reportEvent(String adId, String placementId, int lifecycleState,
                     int eventSequence, int screenWidth, int screenHeight, int orientation,
                     long startTime, long endTime, long duration,
                     int eventTimestamp, int eventCount, int connectionType, int currentRetryCount,
                     int networkType, int batteryLevel, int volume);

    /**
     * 上报事件数据
     */
    void reportEvent(@NonNull String adId, @NonNull String placementId,
                     int clickType,int clickX,int clickY,int screenWidth,
                     long clickTimestamp,long clickDuration,int screenHeight,
                     int clickCount,int subClickCount,int connectionType,
                             int currentRetryCount);
}
