package com.bravavik.android.adservice;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.dl.model.JADSlot;

/**
 * 广告状态管理接口
 */
public interface AdStateProvider {

    /**
     * 传入广告位信息
     */
    void onSlotChanged(@NonNull JADSlot slot);

    /**
     * 获取请求URL
     */
    @NonNull
    String getRequestUrl(@NonNull String urlType);

    /**
     * 获取状态码
     */
    int getStatusCode(@NonNull String statusType);

    /**
     * 获取错误码
     */
    int getErrorCode(@NonNull String errorType);

    /**
     * 获取重试次数
     */
    int getRetryCount(@NonNull String operationType);
}
