/*
 * Loads a TMS interstitial. load checks the slot and host context, prepares the base ad and
 * initializes TMSDK and ShanHuAD once per process. It then starts a thread that builds one
 * position request and hands it to ADDownLoad. Results come back through AdDownloadListener, which
 * calls adListener on success and onError on failure; onError also reports to adListener when one
 * is set. setInterstitialAdListener must be called before load for the success notice to reach
 * anyone.
 */
package com.bravavik.android.adinit;

import android.content.Context;
import android.os.Bundle;

import com.bravavik.android.interstitial.InterstitialAdApi;
import com.bravavik.android.log.Logger;
import com.bravavik.android.slot.SlotInfo;
import com.tencent.ep.commonbase.api.AppContext;
import com.tencent.ep.shanhuad.adpublic.ShanHuAD;
import com.tencent.ep.shanhuad.adpublic.adbuilder.ADDownLoad;
import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tmsdk.module.coin.AdConfig;
import com.tmsdk.module.coin.AdConfigManager;
import com.tmsdk.module.coin.TMSDKContext;
import com.yd.newsdk.api.YdAd;
import com.yd.newsdk.sdk.core.a.a.b.a.c;

import java.util.ArrayList;
import java.util.List;

public class TmsInterstitialAd extends BaseTmsAd implements InterstitialAdApi {
    /**
     * Tag used in log lines, error messages and getAdName, built from the TXSH and INTERSTITIAL
     * enum names.
     */
    public String logTag = "YdSDK_" + com.yd.newsdk.sdk.core.a.a.b.a.b.TXSH.name() + "_" + c.INTERSTITIAL.name();
    public YdAd.DownInterstitialAdListener adListener;
    public YdAd.DownInterstitialCloseClickListener closeClickListener;

    /**
     * Joins the suffix to the text of TXSH.a_5 and parses the result, which is concatenation
     * rather than addition: digits 12 and suffix 1000 would give 121000. A result too long for an
     * int makes parseInt throw NumberFormatException.
     */
    public static int buildPositionId(int suffix) {
        return Integer.parseInt(String.valueOf(com.yd.newsdk.sdk.core.a.a.b.a.b.TXSH.a_5) + suffix);
    }

    @Override
    public final void load() {
        SlotInfo slotInfo = getSlotInfo();
        Context context = getHost().getContext();
        // If the slot info or the host context is missing, code buildPositionId(1000) is reported
        // and no SDK work starts.
        if (slotInfo == null || context == null) {
            onError(TmsInterstitialAd.buildPositionId(1000), this.logTag + ": Operating environment error");
            return;
        }
        Logger.debug(this.logTag, "loadAd");
        prepare();
        // Init failures are only printed. initialized stays false, so the next load retries setup,
        // and this load carries on to the request anyway.
        try {
            if (!initialized) {
                TMSDKContext.setTMSDKLogEnable(Logger.isDebug());
                TMSDKContext.init(context, new TmsConfig());
                ShanHuAD.init(TMSDKContext.getApplicationContext(), new H5BrowserCallback(), TMSDKContext.getCoinProductId());
                Logger.debug("", "init finish");
                initialized = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request runs on a new thread, so errors from the catch in loadPositionAds reach
        // onError on that worker thread, not the caller's.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                TmsInterstitialAd.loadPositionAds(TmsInterstitialAd.this);
            }
        }).start();
    }

    @Override
    public final void release() {
        super.release();
    }

    @Override
    public final String getAdName() {
        return this.logTag;
    }

    public static void loadPositionAds(final TmsInterstitialAd tmsInterstitialAd) {
        Bundle bundle = new Bundle();
        // Asks for up to 10 ads with an empty channel number, under config type 103.
        bundle.putInt(AdConfig.AD_KEY.AD_NUM.name(), 10);
        bundle.putString(AdConfig.AD_KEY.AD_CHANNEL_NO.name(), "");
        List<AdConfig> arrayList = new ArrayList<>();
        arrayList.add(new AdConfig(103, bundle));
        try {
            List<AdID> list = new ArrayList<>();
            // Only the first config is used: it passes through checkParam with 5000L, and its
            // positionId becomes a single 300 by 300 AdID.
            list.add(new AdID(AdConfigManager.getSimplePositionAdConfig(AdConfigManager.checkParam(arrayList.get(0), 5000L)).positionId, null, 300, 300));
            ADDownLoad adDownLoad = new ADDownLoad();
            // The listener keeps a reference to this ADDownLoad instance along with the ad it
            // reports to.
            adDownLoad.load(AppContext.context, new AdDownloadListener(tmsInterstitialAd, adDownLoad), list);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or starting the request is reported with code
            // buildPositionId(1000) and the exception message appended to the tag.
            tmsInterstitialAd.onError(TmsInterstitialAd.buildPositionId(1000), tmsInterstitialAd.logTag + ": " + e.getMessage());
        }
    }

    @Override
    public final void setInterstitialAdListener(YdAd.DownInterstitialAdListener downInterstitialAdListener) {
        adListener = downInterstitialAdListener;
    }

    @Override
    public final void setInterstitialCloseClickListener(YdAd.DownInterstitialCloseClickListener downInterstitialCloseClickListener) {
        closeClickListener = downInterstitialCloseClickListener;
    }

    /**
     * BaseAd's error handling runs first, and the error then goes to adListener if one was set;
     * errors raised before setInterstitialAdListener reach only the base.
     */
    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        if (adListener != null) {
            adListener.onAdFailed(code, msg);
        }
    }
}
