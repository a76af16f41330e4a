package com.bravavik.android.ads;

import android.content.Context;

import com.bravavik.android.log.Logger;
import com.dormelor.sdk.DormeLorConf;

/**
 * The answer to the server's init check: a refused app is no longer initialised, so its ad loads
 * end with 50102.
 */
public class InitTask implements RequestCallback<Object> {
    public final Context context;

    public InitTask(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String adId, Object result, String message) {
        Logger.debug("InitTask", "init check: " + result);
    }

    @Override
    public void onFailure(String adId, int code, String message) {
        Logger.error("InitTask", "init check failed: " + code + " " + message);
    }

    @Override
    public void onError(String adId, int code, String message) {
        Logger.error("InitTask", "init refused: " + code + " " + message);
        DormeLorConf.initializeSkd = false;
    }
}
