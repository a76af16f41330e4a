/*
 * Plugin model carrying a single public authInfo string.
 */
package com.bravavik.android.plugin2;

import com.lt.plugin.IPluginModel;

public class AuthPluginModel implements IPluginModel {

    public String authInfo;
}
