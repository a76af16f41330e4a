/*
 * Contract for a plugin source that is initialized with a Context and reports ProviderInfo entries
 * for a Context.
 */
package com.bravavik.android.plugin;

import android.content.Context;

import java.util.List;

public interface PluginProvider {
    /**
     * 初始化提供者
     */
    void initialize(Context context);

    List<ProviderInfo> getProviders(Context context);
}
