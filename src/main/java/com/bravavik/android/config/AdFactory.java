/*
 * Maps a platform name string to a newly built ad adapter. getAdapter compares the name against
 * the AdPlatform constants in a fixed order and constructs only the first match. Each call creates
 * a new object, so a caller that wants one adapter per platform must keep the instance itself. A
 * name that matches no constant falls through every branch and yields null.
 */
package com.bravavik.android.config;

import com.bravavik.android.adapter2.BaiduAdapter;
import com.bravavik.android.adapter2.AdAdapter;
import com.bravavik.android.adapter2.BeiziAdapter;
import com.bravavik.android.adapter2.CachedAdapter;
import com.bravavik.android.adapter2.MobRewardVideoAdapter;
import com.bravavik.android.adapter2.MeishuAdapter;
import com.bravavik.android.adapter2.MintegralAdapter;
import com.bravavik.android.adapter2.OnewayAdapter;
import com.bravavik.android.adapter2.SigmobAdapter;
import com.bravavik.android.adapter2.TanxAdapter;
import com.bravavik.android.adapter2.YmAdapter;
import com.bravavik.android.adapter2.MobAdProvider;
import com.bravavik.android.adapter2.CsjAdapter;
import com.bravavik.android.constants.AdPlatform;
import ad.adapter.GdtAdAdapter;
import com.mob.adsdk.adapter.KsAdAdapter;

public class AdFactory {
    /**
     * Each constant is the receiver of equals, so a null adapterName never throws and simply
     * matches nothing. For example, AdPlatform.CACHED builds a CachedAdapter, while a misspelled
     * name returns null. Callers must check the result for null before using it.
     */
    public static AdAdapter getAdapter(String adapterName) {
        AdAdapter adapter = null;
        if (AdPlatform.BAIDU.equals(adapterName)) {
            adapter = new BaiduAdapter();
        } else if (AdPlatform.GDT.equals(adapterName)) {
            adapter = new GdtAdAdapter();
        } else if (AdPlatform.CSJ.equals(adapterName)) {
            adapter = new CsjAdapter();
        } else if (AdPlatform.KS.equals(adapterName)) {
            adapter = new KsAdAdapter();
        } else if (AdPlatform.MINTEGRAL.equals(adapterName)) {
            adapter = new MintegralAdapter();
        } else if (AdPlatform.MOB_REWARD_VIDEO.equals(adapterName)) {
            adapter = new MobRewardVideoAdapter();
        } else if (AdPlatform.SIGMOB.equals(adapterName)) {
            adapter = new SigmobAdapter();
        } else if (AdPlatform.CACHED.equals(adapterName)) {
            adapter = new CachedAdapter();
        } else if (AdPlatform.ONEWAY.equals(adapterName)) {
            adapter = new OnewayAdapter();
        } else if (AdPlatform.TANX.equals(adapterName)) {
            adapter = new TanxAdapter();
        } else if (AdPlatform.YM.equals(adapterName)) {
            adapter = new YmAdapter();
        } else if (AdPlatform.MEISHU.equals(adapterName)) {
            adapter = new MeishuAdapter();
        } else if (AdPlatform.MOB.equals(adapterName)) {
            adapter = new MobAdProvider();
        } else if (AdPlatform.BEIZI.equals(adapterName)) {
            adapter = new BeiziAdapter();
        }
        // Still null here when no branch matched, including when adapterName is null.
        return adapter;
    }
}
