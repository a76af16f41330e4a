package com.bravavik.android.model;

import java.util.List;
import java.util.Map;

import sdk.ad.AdEntity;

/**
 * The ad configuration the server gives (module 610200), read with Gson: each platform's SDK
 * settings, the slot groups of each unit and the ads that come with the config.
 */
public class AdConfig2 {

    private Map<String, SdkConfig> sdkConfigs;
    private Map<String, AdSlotGroup> slotGroups;
    private Map<String, AdSlotGroup> standardSlotGroups;
    private Map<String, List<AdEntity>> adEntities;

    /** Keyed by platform name, as AdFactory knows them. */
    public Map<String, SdkConfig> getSdkConfigs() {
        return sdkConfigs;
    }

    /** Keyed by unit id. */
    public Map<String, AdSlotGroup> getSlotGroups() {
        return slotGroups;
    }

    public Map<String, AdSlotGroup> getStandardSlotGroups() {
        return standardSlotGroups;
    }

    /** The config's own ads, keyed by unit id. */
    public Map<String, List<AdEntity>> getAdEntities() {
        return adEntities;
    }

    /** A platform's ids for its SDK's init. */
    public static class SdkConfig {
        private String appId;
        private String appKey;
        private String appSecret;

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getAppSecret() {
            return appSecret;
        }
    }

    public static class AdSlotGroup {
        private String groupKey;
        private int weight;
        private List<AdSlot> slots;

        public String getGroupKey() {
            return groupKey;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

        public int getWeight() {
            return weight;
        }

        public List<AdSlot> getSlots() {
            return slots;
        }
    }

    /**
     * One platform's slot for a unit: sourceId names the platform, slotId is the platform's own
     * id for the slot (placementId is the second id that some platforms need).
     */
    public static class AdSlot {
        private String sourceId;
        private String slotId;
        private String placementId;
        private double weight;
        private int priority;
        private int periodMinutes;
        private int showLimit;
        private int fallbackShowLimit;
        private int price;

        public String getSourceId() {
            return sourceId;
        }

        public String getSlotId() {
            return slotId;
        }

        public String getPlacementId() {
            return placementId;
        }

        public double getWeight() {
            return weight;
        }

        public int getPriority() {
            return priority;
        }

        public int getPeriodMinutes() {
            return periodMinutes;
        }

        public int getShowLimit() {
            return showLimit;
        }

        public int getFallbackShowLimit() {
            return fallbackShowLimit;
        }

        public int getPrice() {
            return price;
        }
    }
}
