package com.bravavik.android.model;

/** The server's envelope: code 0 means success, message tells why not, data is the answer. */
public class ApiResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
