/*
 * Describes a single ad request (slot id, mute flag, width, orientation, user id, extra data) and
 * builds it with a fluent builder whose build() copies every field through the static setters into
 * a new instance.
 */
package com.bravavik.android.ad3;

public class AdRequest2 {
    public String adSlotId;
    public boolean muted;
    public int width;
    public int orientation;
    public String userId;
    public String extraData;

    public static class AdRequestBuilder {
        public String adSlotId;
        public boolean muted;
        public int width;
        public String userId;
        public String extraData;
        /**
         * The builder's only non-default starting value: a request built without changing
         * orientation carries 1.
         */
        public int orientation = 1;


        /**
         * Copies all six builder fields. Muted and width have no with-method, so they arrive as
         * false and 0 unless their public fields are assigned first. For example,
         * withAdSlotId("s").build() yields slot "s", orientation 1, and null user id and extra
         * data.
         */
        public  AdRequest2 build(){
            AdRequest2 adRequest2 = new AdRequest2();
            AdRequest2.setAdSlotId(adRequest2, adSlotId);
            AdRequest2.setMuted(adRequest2, muted);
            AdRequest2.setWidth(adRequest2, width);
            AdRequest2.setOrientation(adRequest2, orientation);
            AdRequest2.setUserId(adRequest2, userId);
            AdRequest2.setExtraData(adRequest2, extraData);
            return adRequest2;

        }

        /**
         * Each with-method stores its value and returns this builder for chaining.
         */
        public AdRequestBuilder withAdSlotId(String adSlotId){
            this.adSlotId = adSlotId;
            return this;
        }
        public AdRequestBuilder withUserId(String userId){
            this.userId = userId;
            return this;
        }

        public AdRequestBuilder withExtraData(String extraData){
            this.extraData = extraData;
            return this;
        }
    }

    // Each setter assigns the field and returns the assigned value.
    public static String setAdSlotId(AdRequest2 request, String adSlotId) {
        request.adSlotId = adSlotId;
        return adSlotId;
    }

    public static boolean setMuted(AdRequest2 request, boolean muted) {
        request.muted = muted;
        return muted;
    }

    public static int setWidth(AdRequest2 request, int width) {
        request.width = width;
        return width;
    }

    public static int setOrientation(AdRequest2 request, int orientation) {
        request.orientation = orientation;
        return orientation;
    }

    public static String setUserId(AdRequest2 request, String userId) {
        request.userId = userId;
        return userId;
    }

    public static String setExtraData(AdRequest2 request, String extraData) {
        request.extraData = extraData;
        return extraData;
    }
}
