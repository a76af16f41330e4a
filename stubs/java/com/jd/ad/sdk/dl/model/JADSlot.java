package com.jd.ad.sdk.dl.model;

/**
 * Stand-in for the JD ad SDK's ad slot (not served by any registry): the slot id, the ad's size
 * in dp and whether its close mark is hidden, made with the builder {@code b}.
 */
public class JADSlot {
    public String slotId;
    public float width;
    public float height;
    public boolean closeHidden;

    public static class b {
        private final JADSlot slot = new JADSlot();

        public b ʻ(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public b ʻ(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public b ʻ(boolean closeHidden) {
            slot.closeHidden = closeHidden;
            return this;
        }

        public JADSlot ʻ() {
            return slot;
        }
    }
}
