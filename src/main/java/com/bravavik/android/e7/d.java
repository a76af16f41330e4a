package com.bravavik.android.e7;

import android.graphics.Bitmap;

/** A WeChat share: where it goes, its title, description and thumb, and one payload below. */
public class d {
    /** True: the timeline; false: a chat. */
    public boolean ʻ;
    public String ʼ;
    public String ʽ;
    public Bitmap ʾ;
    /** One of d_2, f, a, c, e, b. */
    public Object ʿ;

    /** Text. */
    public static class d_2 {
        public String ʻ;
    }

    /** Web page url. */
    public static class f {
        public String ʻ;
    }

    /** Image data. */
    public static class a {
        public byte[] ʻ;
    }

    /** Music: data url, page url, album url, lyric. */
    public static class c {
        public String ʻ;
        public String ʼ;
        public String ʽ;
        public String ʾ;
    }

    /** Video url. */
    public static class e {
        public String ʻ;
    }

    /** Mini program: web page url, type, user name, path, share ticket. */
    public static class b {
        public String ʻ;
        public int ʼ;
        public String ʽ;
        public String ʾ;
        public boolean ʿ;
    }
}
