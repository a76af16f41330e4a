package com.bravavik.android.t6;

import android.view.View;

/** The plug-ins' feature gate and view ids. */
public class v0 {

    /** Whether the licence enables a feature (8 = scan). No licence is held here, so none is. */
    public static boolean ʻ(int feature) {
        return false;
    }

    /** A fresh view id. */
    public static int ʻ() {
        return View.generateViewId();
    }
}
