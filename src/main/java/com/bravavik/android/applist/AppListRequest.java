package com.bravavik.android.applist;

import com.lt.plugin.IPluginModel;

/** Arguments of the app list call. */
public class AppListRequest implements IPluginModel {
    public boolean include_system;
}
