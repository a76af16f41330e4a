/*
 * Receives an ad's load, close, click, show and error events, each with the AdBean it concerns.
 */
package com.bravavik.android.ad2;

import com.dormelor.sdk.event.http.databean.AdBean;

public interface AdBeanListener extends BaseListener {

    void onAdLoaded(AdBean adBean);

    void onAdClosed(AdBean adBean);

    void onAdClicked(AdBean adBean);

    void onAdShown(AdBean adBean);

    void onAdError(AdBean adBean);

}
