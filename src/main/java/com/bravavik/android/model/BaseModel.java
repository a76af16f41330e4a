/*
 * Base plugin model implementing IPluginModel that carries a public user id.
 */
package com.bravavik.android.model;

import com.lt.plugin.IPluginModel;

public class BaseModel implements IPluginModel {

    public String user_id;
}
