package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT (Tencent) ad SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onADExposure();

    void onRenderSuccess();

    void onRenderFail();

    void onADClicked();

    void onADLeftApplication();

    void onADOpened();

    void onADClosed();

    void onNoAD(AdError error);
}
