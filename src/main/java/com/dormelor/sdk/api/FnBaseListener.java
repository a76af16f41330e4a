package com.dormelor.sdk.api;

import android.view.View;

import java.util.List;

/**
 * What an app hears from an ad: its views once loaded, its exposure, click and close, or the
 * error that ended the load.
 */
public interface FnBaseListener {

    void onError(int code, String message, String detail);

    void onLoaded(List<View> views);

    void onExposure();

    void onClose(View view);

    void onClick();
}
