package com.bravavik.android.model;

/** One entry of a module's list in an ApiResponse. */
public class ApiItem<T> {

    private T data;

    public T getData() {
        return data;
    }
}
