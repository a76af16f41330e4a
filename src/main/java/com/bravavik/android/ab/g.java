package com.bravavik.android.ab;

import java.util.List;

/** A float ad group: its frame-animation ads, picked by weight, and how often (s) the pick rotates. */
public class g {

    private int interval;
    private List<a> ads;

    /** Rotation interval in seconds; 0 or less shows one pick. */
    public int a() {
        return interval;
    }

    public List<a> b() {
        return ads;
    }

    /** One float ad: a frame animation of a given size that opens a link. */
    public static class a {
        private String clickType;
        private int frameDuration;
        private int frameCount;
        private int height;
        private String imageUrl;
        private String link;
        private int weight;
        private int width;
        private boolean showClose;

        /** How a click opens the link. */
        public String a() {
            return clickType;
        }

        /** Each frame's time in ms. */
        public int b() {
            return frameDuration;
        }

        public int c() {
            return frameCount;
        }

        /** Height in dp. */
        public int d() {
            return height;
        }

        /** The animation's url; its frames sit in a folder of the same name without the extension. */
        public String e() {
            return imageUrl;
        }

        public String f() {
            return link;
        }

        public int g() {
            return weight;
        }

        /** Width in dp. */
        public int h() {
            return width;
        }

        public boolean i() {
            return showClose;
        }
    }
}
