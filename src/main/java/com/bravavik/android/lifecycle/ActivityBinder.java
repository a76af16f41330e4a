/*
 * Holds a plugin activity with its handler; both references are set once in the constructor, and
 * the binder itself serves as an event hub listener.
 */
package com.bravavik.android.lifecycle;

import com.lt.plugin.ActivityBase;
import com.bravavik.android.activity.ActivityEventHub;
import com.bravavik.android.handler.ActivityHandler;

/**
 * 持有插件活动及其对应的处理器。
 */
public final class ActivityBinder implements ActivityEventHub.Listener {
    private final ActivityBase activityBase;
    private final ActivityHandler handler;

    public ActivityBinder(ActivityBase activityBase, ActivityHandler handler) {
        this.activityBase = activityBase;
        this.handler = handler;
    }
}
