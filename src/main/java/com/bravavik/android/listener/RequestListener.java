package com.bravavik.android.listener;

/** Told how a request ended: the body of a 2xx answer, or that every try failed. */
public interface RequestListener {

    void onSuccess(byte[] body);

    void onFailure();
}
