package com.fn.sdk.api.contentalliance;

/** A content page for the app: its type, the page itself (a fragment) and the item on screen. */
public class FnContentAllianceData {
    public int type;
    public Object item;
    public ContentItem contentItem;

    public void setType(int type) {
        this.type = type;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setContentItem(ContentItem contentItem) {
        this.contentItem = contentItem;
    }

    /** One item (a video) of the page. */
    public static class ContentItem {
        public String id;
        public int materialType;
        public int position;
        public long videoDuration;

        public void setId(String id) {
            this.id = id;
        }

        public void setMaterialType(int materialType) {
            this.materialType = materialType;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setVideoDuration(long videoDuration) {
            this.videoDuration = videoDuration;
        }
    }
}
