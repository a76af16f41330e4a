package com.bravavik.android.d2;

import android.view.View;

/** Stand-in for the JD ad SDK's banner listener (relocated under this name; not served). */
public interface b {

    void onLoadSuccess();

    void onLoadFailure(int code, String error);

    void onRenderSuccess(View adView);

    void onRenderFailure(int code, String message);

    void onExposure();

    void onClick();

    void onClose();
}
