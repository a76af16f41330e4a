/*
 * Implements AdCallback with empty bodies, so every failure, success and error passed to it is
 * ignored.
 */
package com.bravavik.android.ads;

public class NoOpCallback implements AdCallback {

    @Override
    public void onFailure(String adId, int code, String msg) {

    }

    @Override
    public void onSuccess(String adId, AdResponse response) {

    }

    @Override
    public void onError(String adId, int code, String msg) {

    }
}
