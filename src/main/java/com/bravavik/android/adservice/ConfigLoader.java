package com.bravavik.android.adservice;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bravavik.android.config.ConfigCallback;

/**
 * 配置接口
 */
public interface ConfigLoader {
    /**
     * 加载配置信息
     */
    void loadConfig(@NonNull Context context, @NonNull String configName,
                    @NonNull ConfigCallback callback);
}
