/*
 * Callback for an ad request, keyed by ad id, with one success path and two error paths.
 */
package com.bravavik.android.ads;

public interface AdCallback {

    void onFailure(String adId, int code, String msg);

    void onSuccess(String adId, AdResponse response);

    void onError(String adId, int code, String msg);
}
