/*
 * Extends the base ad report with the ad's category and a second slot id.
 */
package com.bravavik.android.report;

import com.bravavik.android.ad.AdData;
import com.yd.newsdk.sdk.core.ad.model.slot.info.SlotInfo;

public final class AdReportInfo extends BaseReportInfo {

    public String position;

    public String slotId2;

    public AdReportInfo(String appKey, String slotId, AdData adData, SlotInfo slotInfo, int categoryId, String slotId2) {
        super(appKey, slotId, adData, slotInfo);
      
        // The category id is kept as decimal text, so 12 is stored as "12".
        this.position = String.valueOf(categoryId);
        this.slotId2 = slotId2;

    }
}
