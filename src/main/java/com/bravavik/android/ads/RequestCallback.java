package com.bravavik.android.ads;

/**
 * The answer to a server request for the ad slot adId: the decoded data and message, a failure
 * to get or read the answer, or the server's error code.
 */
public  interface RequestCallback<T> {

    void onSuccess(String adId,T data,String message);

    void onFailure(String adId,int code,String message);

    void onError(String adId,int code,String message);

}
