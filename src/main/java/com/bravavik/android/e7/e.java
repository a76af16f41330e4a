package com.bravavik.android.e7;

/** A WeChat subscribe message: template id and scene. */
public class e {
    public String ʻ;
    public int ʼ;
}
