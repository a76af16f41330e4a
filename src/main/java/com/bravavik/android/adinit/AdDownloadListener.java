package com.bravavik.android.adinit;

import com.tencent.ep.shanhuad.adpublic.adbuilder.ADDownLoad;
import com.tencent.ep.shanhuad.adpublic.adbuilder.AdInfoListener;

public final class AdDownloadListener implements AdInfoListener {

    public AdDownloadListener(TmsInterstitialAd ad, ADDownLoad adDownLoad) {
    }
}
