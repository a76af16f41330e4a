/*
 * Callback that receives an ad request together with a RewardVideoAd2.EmptyMarker argument.
 */
package com.bravavik.android.ad3;

public interface AdLoadListener {
    void onAdRequest(AdRequest2 adRequest2, RewardVideoAd2.EmptyMarker emptyMark);
}
