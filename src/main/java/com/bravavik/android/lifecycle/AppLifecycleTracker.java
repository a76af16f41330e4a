/*
 * Infers foreground and background switches once registered for both activity lifecycle and
 * component callbacks. A UI-hidden trim signal marks the app as backgrounded, stamps the time and
 * notifies the listener. The next resume flips it back and, only from a positive stamp, computes
 * seconds away and reports the return.
 */
package com.bravavik.android.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 跟踪应用程序级生命周期事件（前台/后台转换）。
 */
public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {


    public boolean isForeground = false;
    /**
     * Stays -1 until a resume follows a positive background stamp; otherwise it keeps its last
     * computed value.
     */
    public long backgroundDuration = -1; // 默认值，或可以是任何表示"未知"的值
    /**
     * 0 means never hidden and -1 means hidden with no current activity; both skip the duration
     * update and the foreground callback.
     */
    public long backgroundTimestamp = 0;


    public Activity currentActivity = null;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }


    public AppStateListener listener= null;
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // 更新当前Activity的引用
        currentActivity = activity;

        // 只有在应用主动进入前台时（之前不是前台状态），才计算后台时长
        if (!isForeground) {
            isForeground = true;
            if (backgroundTimestamp > 0) { // 避免首次进入或未记录到onTrimMemory的情况
                // Whole seconds, truncated: hidden at 1,000,000 ms and resumed at 1,125,900 ms
                // gives 125.
                backgroundDuration = (System.currentTimeMillis() - backgroundTimestamp) / 1000;
                if(listener!=null){
                    listener.onAppEnterForeground();
                }
            }

        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // 如果销毁的是当前Activity，清空引用
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
          // Only the UI-hidden level counts as going to the background; other trim levels change
          // nothing.
          if (level == TRIM_MEMORY_UI_HIDDEN){
            // 首先更新退到后台的时间戳
              if (currentActivity == null) {
                  // 没有当前Activity，不记录退到后台的时间
                  backgroundTimestamp = -1;
              } else {
                  backgroundTimestamp = System.currentTimeMillis();
              }
            isForeground = false;
              if(listener!=null){
                  listener.onAppEnterBackground();
              }

        }

    }


    public void setListener(AppStateListener listener) {
        this.listener = listener;
    }

    public long getBackgroundDuration() {
        return backgroundDuration;
    }

   public  interface AppStateListener {
        void onAppEnterForeground();
        void onAppEnterBackground();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
