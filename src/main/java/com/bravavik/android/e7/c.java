package com.bravavik.android.e7;

/** A WeChat pay order: app id, partner id, prepay id, nonce, package, time stamp, sign. */
public class c {
    public String ʻ;
    public String ʼ;
    public String ʽ;
    public String ʾ;
    public String ʿ;
    public String ˆ;
    public String ˈ;
}
