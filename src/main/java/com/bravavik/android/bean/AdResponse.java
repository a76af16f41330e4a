/*
 * Holds the ad server's answer as read-only data: a result code and message, and a map from each
 * slot key to its list of ads. Every field is private and has only a getter, and there is no
 * constructor. Values therefore come only from code that sets the fields directly or by
 * reflection. Nothing here checks values or supplies defaults, so unset fields stay null or zero.
 */
package com.bravavik.android.bean;

import java.util.List;
import java.util.Map;

/** The own ad server's answer: a code, a message and the ads of each requested slot. */
public class AdResponse {

    private int code;
    private String message;
    /**
     * May be null when never filled; callers check it before reading a slot.
     */
    private Map<String, Slot> slots;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Slot> getSlots() {
        return slots;
    }

    public static class Slot {
        /**
         * Null when never filled.
         */
        private List<Ad> ads;

        public List<Ad> getAds() {
            return ads;
        }

        /**
         * One ad's fields as the server sends them; unset numbers read 0, and unset strings and
         * lists read null.
         */
        public static class Ad {
            private String adId;
            private String creativeId;
            /**
             * An int code whose values are not interpreted in this class.
             */
            private int materialType;
            private String materialUrl;
            private String imageUrl;
            /**
             * Width and height in the units the server sends; 0 when missing.
             */
            private int imageWidth;
            private int imageHeight;
            private String buttonText;
            private String clickUrl;
            /**
             * videoUrl is separate from materialUrl and imageUrl, and this class does not say
             * which one a given materialType uses.
             */
            private String videoUrl;
            private int videoWidth;
            private int videoHeight;
            /** In ms. */
            private int videoDuration;
            /** In ms. */
            private int skipTime;
            private String title;
            private String description;
            private String iconUrl;
            /**
             * price and ecpm are plain ints with no unit given here.
             */
            private int price;
            private int ecpm;
            /**
             * Each tracker list holds strings and may be null when absent.
             */
            private List<String> impressionTrackers;
            private List<String> clickTrackers;
            private List<String> deeplinkTrackers;
            private List<String> downloadTrackers;
            /**
             * Null when not sent.
             */
            private String deeplink;
            private String packageName;
            private String appVersion;
            private String appIconUrl;
            private String appName;
            private String downloadUrl;
            /**
             * A long, unlike the int fields, so sizes above 2^31−1 bytes still fit.
             */
            private long appSize;
            private String developer;

            /**
             * Each getter returns the stored value as it is. A list getter hands out the list
             * itself, so a caller's changes to it show in this object.
             */
            public String getAdId() {
                return adId;
            }

            public String getCreativeId() {
                return creativeId;
            }

            public int getMaterialType() {
                return materialType;
            }

            public String getMaterialUrl() {
                return materialUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getImageWidth() {
                return imageWidth;
            }

            public int getImageHeight() {
                return imageHeight;
            }

            public String getButtonText() {
                return buttonText;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getVideoWidth() {
                return videoWidth;
            }

            public int getVideoHeight() {
                return videoHeight;
            }

            /**
             * Both durations are ints in ms, so a 30-second video reads 30000; an int holds up to
             * about 24 days.
             */
            public int getVideoDuration() {
                return videoDuration;
            }

            public int getSkipTime() {
                return skipTime;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getPrice() {
                return price;
            }

            public int getEcpm() {
                return ecpm;
            }

            public List<String> getImpressionTrackers() {
                return impressionTrackers;
            }

            public List<String> getClickTrackers() {
                return clickTrackers;
            }

            public List<String> getDeeplinkTrackers() {
                return deeplinkTrackers;
            }

            public List<String> getDownloadTrackers() {
                return downloadTrackers;
            }

            public String getDeeplink() {
                return deeplink;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getAppVersion() {
                return appVersion;
            }

            public String getAppIconUrl() {
                return appIconUrl;
            }

            public String getAppName() {
                return appName;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public long getAppSize() {
                return appSize;
            }

            public String getDeveloper() {
                return developer;
            }
        }
    }
}
