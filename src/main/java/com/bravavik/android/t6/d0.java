package com.bravavik.android.t6;

import com.lt.plugin.ActivityBase;

/** Listens to the host activity's lifecycle (ActivityBase.addLifeCircleListener). */
public interface d0 {
    /** Start. */
    void ʼ(ActivityBase activity);

    /** Stop. */
    void ʽ(ActivityBase activity);

    /** Destroy. */
    void ʾ(ActivityBase activity);

    /** Resume. */
    void ʿ(ActivityBase activity);

    /** Pause. */
    void ˆ(ActivityBase activity);
}
