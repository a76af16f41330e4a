package com.alratec.group.model;

import java.util.List;

/** An ad place's configuration as the server sends it: its buyers (one per channel). */
public class AdSlotsBean {

    /** One channel's part: its id, the SDK's app id, the slot and how its view is rendered. */
    public static class BuyerBean {
        public String id;
        public String sdkId;
        public String slotId;
        public List<RenderViewBean> renderView;

        public String getId() {
            return id;
        }

        public String getSdkId() {
            return sdkId;
        }

        public String getSlotId() {
            return slotId;
        }

        public List<RenderViewBean> getRenderView() {
            return renderView;
        }
    }

    /** Where the ad place's request was forwarded from. */
    public static class ForwardBean {
    }

    /**
     * The click-area optimisation: the deep-link urls with their weights ("url,weight;url,weight"),
     * the share of clicks to widen, by how many pixels and on which side.
     */
    public static class RenderViewBean {
        public String dpLinkUrlList;
        public int optimizePercent;
        public int optimizeSize;
        public int direction;

        public String getDpLinkUrlList() {
            return dpLinkUrlList;
        }

        public int getOptimizePercent() {
            return optimizePercent;
        }

        public int getOptimizeSize() {
            return optimizeSize;
        }

        public int getDirection() {
            return direction;
        }
    }
}
