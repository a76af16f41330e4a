/*
 * One slot's parsed answer. getAdCount gives 0 rather than throwing when the ads list is absent.
 */
package com.bravavik.android.response;

import com.bravavik.android.ad.AdData;

import java.util.List;

/** An ad server's answer for one slot: its ads. */
public class AdResponse extends AdData {
    public List<AdItem> ads;

    public int getAdCount() {
        return ads == null ? 0 : ads.size();
    }

    public List<AdItem> getAds() {
        return ads;
    }

    public static class AdItem {
        public String title;
        public String creativeId;

        public String getTitle() {
            return title;
        }

        public String getCreativeId() {
            return creativeId;
        }
    }
}
