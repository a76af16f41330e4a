package com.bravavik.android.response;

/** The server's answer: a code, a message and the data. */
public class ApiResponse<T> {
    public int code;
    public String msg;
    public T data;
}
