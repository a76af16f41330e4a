package com.bravavik.android.ads;

/**
 * SplashCallback receives the ad id in the first parameter, despite its name here.
 */
public  interface RequestCallback<T> {

    void onSuccess(String requestId,T reward,String message);

    void onFailure(String requestId,int code,String message);

    void onError(String requestId,int code,String message);

}
