package com.bravavik.android.t6;

import android.view.View;

/** A view that follows the activity's lifecycle. */
public interface r0 {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    View getView();
}
