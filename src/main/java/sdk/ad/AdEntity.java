/*
 * Holds one ad as plain fields behind getters and setters; the reward activities read its video,
 * image and click urls, and getAspectRatio turns its image size into a width-to-height ratio.
 */
package sdk.ad;

import adsdk.track.TrackingInfo;

/**
 * One ad: one that comes with the server config (its source key names its AdSourceConfig in the
 * ad mapping, its weight counts in the pick among the unit's ads) or one that the own ad server
 * answers (AdRequester fills it).
 */
public class AdEntity {

    private String sourceKey;
    /**
     * transient keeps the resolved source out of serialized forms (Java serialization, and Gson by
     * default), so it is attached after parsing through setSourceConfig.
     */
    private transient AdSourceConfig sourceConfig;
    private double weight;

    /**
     * The fields from here on describe the creative itself: its texts, urls, sizes, app details
     * and tracking.
     */
    private String adId;
    private int materialType;
    private String title;
    private String description;
    private String iconUrl;
    private int price;
    private int ecpm;
    private String materialUrl;
    /**
     * TaskRewardImageActivity shows this image.
     */
    private String imageUrl;
    /**
     * Together with imageHeight, the only input of getAspectRatio; 0 or a negative value counts as
     * unknown.
     */
    private int imageWidth;
    private int imageHeight;
    private String splashImageUrl;
    private String buttonText;
    /**
     * TaskRewardFormActivity loads this into its web view as the task's page.
     */
    private String clickUrl;
    private String deeplink;
    private String downloadUrl;
    /**
     * RewardVideoActivity hands this to Uri.parse and plays it.
     */
    private String videoUrl;
    private int videoWidth;
    private int videoHeight;
    /** In seconds. */
    private int videoDuration;
    /** In seconds. */
    private int skipTime;
    private String packageName;
    private String appVersion;
    private String appIconUrl;
    private String appName;
    /**
     * A long, so values beyond the int range fit.
     */
    private long appSize;
    private String developer;
    private TrackingInfo tracking;

    /** Width over height of the ad's image; 1 when its size is not known. */
    public static float getAspectRatio(AdEntity entity) {
        // A zero or negative side would give a ratio of 0, infinity or NaN, so both sides must be
        // positive; an ad of 0 by 250 gets 1.
        if (entity.imageWidth <= 0 || entity.imageHeight <= 0) {
            return 1f;
        }
        // The cast comes before the division: 1280 by 720 gives 1.7777778, where int division
        // would give 1.
        return (float) entity.imageWidth / entity.imageHeight;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public void setSourceConfig(AdSourceConfig sourceConfig) {
        this.sourceConfig = sourceConfig;
    }

    public double getWeight() {
        return weight;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getSplashImageUrl() {
        return splashImageUrl;
    }

    public void setSplashImageUrl(String splashImageUrl) {
        this.splashImageUrl = splashImageUrl;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    /**
     * Returns the stored TrackingInfo as is, null on an ad whose tracking was never set.
     */
    public TrackingInfo getTracking() {
        return tracking;
    }

    public void setTracking(TrackingInfo tracking) {
        this.tracking = tracking;
    }
}
