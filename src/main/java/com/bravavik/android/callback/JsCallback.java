package com.bravavik.android.callback;

/**
 * The callback that the JS bridge hands to an asynchronous bridge method: onEvent answers the
 * page and keeps the call open for more, onComplete gives the last answer.
 */
public interface JsCallback<T> {

    void onEvent(T data);

    void onComplete(T data);
}
