package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

/** Stand-in for the Oneway SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface OWSplashAdListener {
    void onAdClick();

    void onAdShow();

    void onAdFinish();

    void onAdReady();

    void onAdError(OnewaySdkError error, String message);
}
