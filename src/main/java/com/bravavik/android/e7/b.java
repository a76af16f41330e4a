package com.bravavik.android.e7;

/** A WeChat customer service chat: corp id and url. */
public class b {
    public String ʻ;
    public String ʼ;
}
