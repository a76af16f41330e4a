/*
 * Listener contract for an ad's state changes, from loaded through shown, clicked, completed,
 * closed or failed.
 */
package com.bravavik.android.ad2;

import com.dormelor.sdk.event.http.databean.AdBean;

/**
 * ad 事件监听
 */
public interface AdStateListener extends BaseListener {
    public void onAdLoaded(AdBean ad);

    public void onAdClosed(AdBean ad);

    public void onAdShown(AdBean ad);

    public void onAdClicked(AdBean ad);

    public void onAdCompleted(AdBean ad);

    public void onAdFailed(AdBean ad);
}
