/*
 * Callbacks for the content-page ad of a grouped load, each with the AdBean of the ad concerned;
 * as a BaseListener it also hears the load's result or error. AdFetchTask gives it to the "ks"
 * content page only when the load's listener implements this interface.
 */
package com.bravavik.android.ad2;

import com.dormelor.sdk.event.http.databean.AdBean;
import com.fn.sdk.api.contentalliance.FnContentAllianceData;

/** Hears a content page of a grouped load: its request, the page to show, its pages and videos. */
public interface ContentPageListener extends BaseListener {

    void onRequest(AdBean ad);

    void onLoaded(FnContentAllianceData data, AdBean ad);

    /**
     * The page and video callbacks below pass the content item they concern along with the ad.
     */
    void onPageEnter(FnContentAllianceData.ContentItem item, AdBean ad);

    void onPageLeave(FnContentAllianceData.ContentItem item, AdBean ad);

    void onPagePause(FnContentAllianceData.ContentItem item, AdBean ad);

    void onPageResume(FnContentAllianceData.ContentItem item, AdBean ad);

    void onVideoPlayStart(FnContentAllianceData.ContentItem item, AdBean ad);

    void onVideoPlayPaused(FnContentAllianceData.ContentItem item, AdBean ad);

    void onVideoPlayResume(FnContentAllianceData.ContentItem item, AdBean ad);

    void onVideoPlayCompleted(FnContentAllianceData.ContentItem item, AdBean ad);

    void onVideoPlayError(FnContentAllianceData.ContentItem item, AdBean ad);
}
