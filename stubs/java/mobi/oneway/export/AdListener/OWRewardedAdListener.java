package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/** Stand-in for the Oneway SDK (not served by any registry): called members only; see standin.StandInAds. */
public interface OWRewardedAdListener {
    void onAdReady();

    void onAdClick(String tag);

    void onAdShow(String tag);

    void onAdFinish(String tag, OnewayAdCloseType type, String sessionId);

    void onAdClose(String tag, OnewayAdCloseType type);

    void onSdkError(OnewaySdkError error, String message);
}
