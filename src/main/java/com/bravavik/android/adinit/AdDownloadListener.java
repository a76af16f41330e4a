/*
 * Carries ADDownLoad results back to a TmsInterstitialAd. A finished load notifies the ad's
 * interstitial listener if one is set and ignores the returned ids. A failure goes through the
 * ad's onError, which runs BaseAd's handling before notifying that listener.
 */
package com.bravavik.android.adinit;

import com.tencent.ep.shanhuad.adpublic.adbuilder.ADDownLoad;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;
import com.tencent.ep.shanhuad.adpublic.models.AdID;

import java.util.List;

public final class AdDownloadListener implements AdInfoListener {
    public final TmsInterstitialAd ad;
    public final ADDownLoad adDownLoad;

    public AdDownloadListener(TmsInterstitialAd ad, ADDownLoad adDownLoad) {
        this.ad = ad;
        this.adDownLoad = adDownLoad;
    }

    @Override
    public void onLoadFinish(List<AdID> ads) {
        if (ad.adListener != null) {
            ad.adListener.onAdLoaded();
        }
    }

    @Override
    public void onLoadFail(int code, String message) {
        ad.onError(code, message);
    }
}
