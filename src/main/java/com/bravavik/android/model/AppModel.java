/*
 * Plugin model that adds an app id to BaseModel's user id.
 */
package com.bravavik.android.model;

public class AppModel extends BaseModel {
    /**
     * 应用ID
     */
    public String app_id;
}
