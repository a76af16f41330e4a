/*
 * Listener that receives either a built ad entity or an error code with a message.
 */
package com.bravavik.android.adrequest;

import sdk.ad.AdEntity;

/**
 * 广告接口返回监听
 *
 */
public interface AdCallback {


    void onSuccess(AdEntity adEntity);

    void onError(int error, String msg);


}
