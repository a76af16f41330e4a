package com.bravavik.android.touchtrack;

import android.view.View;

import java.util.WeakHashMap;

public class TouchRegistry {
    /**
     * Weak keys let an entry disappear once its View is garbage collected. The map is not
     * synchronized.
     */
    public final WeakHashMap<View, ViewState> boundViews = new WeakHashMap<>();

    public static class Holder {
        /**
         * Created on first access to Holder and shared process-wide.
         */
        public static final TouchRegistry instance = new TouchRegistry();
    }
}
