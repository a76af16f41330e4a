package com.bravavik.android.ab;

import java.util.List;

/** A float ad group: its frame-animation ads, picked by weight, and how often (s) the pick rotates. */
public class FloatAdGroup {

    private int interval;
    private List<Ad> ads;

    /** Rotation interval in seconds; 0 or less shows one pick. */
    public int getInterval() {
        return interval;
    }

    public List<Ad> getAds() {
        return ads;
    }

    /** One float ad: a frame animation of a given size that opens a link. */
    public static class Ad {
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
        public String getClickType() {
            return clickType;
        }

        /** Each frame's time in ms. */
        public int getFrameDuration() {
            return frameDuration;
        }

        public int getFrameCount() {
            return frameCount;
        }

        /** Height in dp. */
        public int getHeight() {
            return height;
        }

        /** The animation's url; its frames sit in a folder of the same name without the extension. */
        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        public int getWeight() {
            return weight;
        }

        /** Width in dp. */
        public int getWidth() {
            return width;
        }

        public boolean isShowClose() {
            return showClose;
        }
    }
}
