package com.bravavik.android.e7;

/** A WeChat mini program launch: user name, path, type (0..2). */
public class a {
    public String ʻ;
    public String ʼ;
    public int ʽ;
}
