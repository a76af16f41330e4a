/*
 * An immutable width and height pair whose text form reads like "screen 1080x1920".
 */
package com.bravavik.android.ads;

public class ScreenSize {
    public final int width;
    public final int height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "screen " + width + "x" + height;
    }
}
