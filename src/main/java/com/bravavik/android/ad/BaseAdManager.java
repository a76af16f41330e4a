/*
 * Shared state and flow for one ad placement. Listeners are stored per ad type in maps keyed by
 * placeId plus a type suffix, and a weighted random pick chooses one ration from a server list.
 * That pick also refills rolloverList with rations from other advertisers. loadAd builds an
 * adapter for a ration; when none can be built, it polls that list and finally falls back to a
 * server-side request. currentRequest holds the adapter made last by loadAd or requestS2sAd, and
 * release empties the maps and the rollover list and lets go of it. selectRation and pollRollover
 * share the instance lock.
 */
package com.bravavik.android.ad;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.bravavik.android.adapter.Adapter;
import com.bravavik.android.listener.PlacementListener;
import com.bravavik.android.listener.BannerAd;
import com.bravavik.android.listener.DrawVideoAd;
import com.bravavik.android.listener.IconAd;
import com.bravavik.android.listener.InterstitialAd;
import com.bravavik.android.listener.NativeAd;
import com.bravavik.android.listener.ScreenAd;
import com.bravavik.android.listener.SpreadAd;
import com.bravavik.android.listener.VideoAdListener;
import com.bravavik.android.listener.VideoContentListener;
import com.bravavik.android.j9.AdInfoBase;
import com.bravavik.android.error.AdError2;
import com.bravavik.android.log.Logger;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.common.pojo.Ration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public abstract class BaseAdManager {

    /**
     * Held weakly, so the manager does not keep the Context alive. get() may return null once the
     * Context is collected, and that value is passed straight to the adapter factories.
     */
    public WeakReference<Context> contextRef;
    public String placeId;
    public String requestId;
    public List<Ration> rationList;
    /**
     * Timeout in milliseconds. VideoAd overwrites it from its seconds argument, while
     * VideoContentAd keeps this default of 5000.
     */
    public int timeoutMs = 5000;
    /**
     * Adapter made by the latest loadAd or requestS2sAd call; each call replaces it. release calls
     * onReady on it before clearing it.
     */
    public Adapter currentRequest;
    /**
     * The pending fetch runnable and the Handler it was posted to are kept so it can be removed
     * from that handler's queue before it runs.
     */
    public Runnable fetchTask;
    public Handler handler;

    //绑定不同的广告监听器到对应的map
    public HashMap<String, BannerAd> bannerAds;
    /**
     * Each map is created lazily by putAd on the first listener of its type, so getAd for a type
     * needs a prior putAd of that type.
     */
    public HashMap<String, SpreadAd> spreadAds;
    public HashMap<String, ScreenAd> screenAds;
    public HashMap<String, IconAd> iconAds;
    public HashMap<String, NativeAd> nativeAds;
    public HashMap<String, VideoAdListener> videoAds;
    public HashMap<String, DrawVideoAd> drawVideoAds;
    public HashMap<String, VideoContentListener> videoContentAds;
    public HashMap<String, InterstitialAd> interstitialAds;

    /**
     * 是否加载失败
     */
    public boolean adFailed = false;
    /**
     * 当前广告加载的次级广告（失败后会使用）
     */
    public List<Ration> rolloverList;

    /**
     * Picks one ration with probability proportional to its weight: a point in [0, sum) is drawn
     * and the first ration whose running total reaches it wins. With weights 30 and 70 and a draw
     * of 45, the totals are 30 then 100, so the second ration is picked. With all weights zero the
     * point is 0 and the first ration is picked. Synchronized with pollRollover, so the rollover
     * list is not polled while it is being refilled.
     */
    public synchronized Ration selectRation(List<Ration> rationList) {
        Random random = new Random();
        Ration ration;
        double sum = 0;
        for (Ration r : rationList) {
            sum += r.weight;
        }
        double index = random.nextDouble() * sum;
        double tmp = 0;
        boolean select = false;
        Iterator<Ration> it = rationList.iterator();
        ration = new Ration();
        while (it.hasNext()) {
            ration = it.next();
            tmp += ration.weight;
            // Using >= lets a draw equal to a running total select that ration, which is what
            // makes the zero-sum case pick the first entry.
            if (tmp >= index) {
                select = true;
                break;
            }
        }
        // Reached only when no running total reaches index, for example with an empty list, which
        // gives no ration (null). The fallback server ration takes its ad type from the first
        // adplace of the last ration visited.
        if (!select) {
            if (rationList.isEmpty()) {
                return null;
            }
            Ration serverRation = new Ration();
            serverRation.name = "s2s";
            serverRation.type = 1;
            serverRation.typeKey = "s2s_" + ration.adplaces.get(0).type;
            List<AdInfoBase> list = new ArrayList<>();
            AdInfoBase adInfo = new AdInfoBase();
            adInfo.type = ration.adplaces.get(0).type;
            list.add(adInfo);
            serverRation.adplaces = list;
            return serverRation;
        }
        if (this.rationList == null) {
            this.rationList = new ArrayList<>();
        }
        // Replaced on every pick with the list it was made from.
        this.rationList.clear();
        this.rationList.addAll(rationList);
        //选中渠道后，把同一组其他广告主的渠道缓存起来，为失败后重试
        if (this.rolloverList == null) {
            this.rolloverList = new ArrayList<>();
        }
        this.rolloverList.clear();
        // Filtering by advertiserId drops the chosen ration and every other ration of the same
        // advertiser, so rollovers come only from other advertisers. With advertisers A, A and B
        // and an A pick, only the B ration is kept.
        for (Ration r : rationList) {
            if (ration.advertiserId != r.advertiserId) {
                this.rolloverList.add(r);
            }
        }
        return ration;
    }


    /**
     * 清空当前对象
     */
    public void release() {
        // Contents are cleared but the map objects are kept, so later putAd calls reuse them. An
        // exception in any step is printed and swallowed, which skips the steps after it.
        try {
            if (bannerAds != null)
                bannerAds.clear();
            if (spreadAds != null)
                spreadAds.clear();
            if (screenAds != null)
                screenAds.clear();
            if (iconAds != null)
                iconAds.clear();
            if (nativeAds != null)
                nativeAds.clear();
            if (interstitialAds != null)
                interstitialAds.clear();
            if (videoAds != null)
                videoAds.clear();
            if (drawVideoAds != null)
                drawVideoAds.clear();
            if (videoContentAds != null)
                videoContentAds.clear();
            if (rolloverList != null)
                rolloverList.clear();
            if (currentRequest != null) {
                // The adapter receives onReady before the field is nulled; with no adapter,
                // VideoAd.isReady then reports false.
                currentRequest.onReady();
                currentRequest = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //根据广告类型，从不同的map中获取广告监听器
    public Object getAd(String placeId, String suffix) {
        // The suffix is appended only when placeId does not already end in one of the listed
        // suffixes, so "123" with "_video" becomes "123_video", while "123_video" is used as is.
        // The test matches any listed suffix, not just the one passed, so "x_banner" keeps its
        // form even when looked up under "_video". putAd builds keys the same way, which keeps
        // stores and lookups matching.
        if (!TextUtils.isEmpty(suffix) && !placeId.endsWith("_banner") && !placeId.endsWith("_spread")
                && !placeId.endsWith("_screen") && !placeId.endsWith("_native") && !placeId.endsWith("_content")
                && !placeId.endsWith("_interstitial") && !placeId.endsWith("_video")
                && !placeId.endsWith("_draw_video") && !placeId.endsWith("_icon")
                && !placeId.endsWith("_video_content")) {
            placeId += suffix;
        }

        // The map is chosen by the suffix argument, not by the key. An unknown suffix logs a
        // warning and returns null.
        if (suffix.equals("_banner")) {
            return bannerAds.get(placeId);
        } else if (suffix.equals("_spread")) {
            return spreadAds.get(placeId);
        } else if (suffix.equals("_screen")) {
            return screenAds.get(placeId);
        } else if (suffix.equals("_icon")) {
            return iconAds.get(placeId);
        } else if (suffix.equals("_native")) {
            return nativeAds.get(placeId);
        } else if (suffix.equals("_interstitial")) {
            return interstitialAds.get(placeId);
        } else if (suffix.equals("_video")) {
            return videoAds.get(placeId);
        } else if (suffix.equals("_draw_video")) {
            return drawVideoAds.get(placeId);
        } else if (suffix.equals("_video_content")) {
            return videoContentAds.get(placeId);
        } else {
            Logger.warn("error suffix");
            return null;
        }
    }

    //根据广告类型，把广告监听器放入到对应的map中
    public void putAd(String placeId, String suffix, Object ad) {
        if (!TextUtils.isEmpty(suffix) && !placeId.endsWith("_banner") && !placeId.endsWith("_spread")
                && !placeId.endsWith("_screen") && !placeId.endsWith("_native") && !placeId.endsWith("_content")
                && !placeId.endsWith("_interstitial") && !placeId.endsWith("_video")
                && !placeId.endsWith("_draw_video") && !placeId.endsWith("_icon")
                && !placeId.endsWith("_video_content")) {
            placeId += suffix;
        }
        // Each branch creates its map on first use and casts ad to that map's listener type, so an
        // object of another type throws ClassCastException. A second put under the same key
        // replaces the first listener.
        if (suffix.equals("_banner")) {
            if (bannerAds == null) {
                bannerAds = new HashMap<>();
            }
            bannerAds.put(placeId, (BannerAd) ad);
        } else if (suffix.equals("_spread")) {
            if (spreadAds == null) {
                spreadAds = new HashMap<>();
            }
            spreadAds.put(placeId, (SpreadAd) ad);
        } else if (suffix.equals("_screen")) {
            if (screenAds == null) {
                screenAds = new HashMap<>();
            }
            screenAds.put(placeId, (ScreenAd) ad);
        } else if (suffix.equals("_icon")) {
            if (iconAds == null) {
                iconAds = new HashMap<>();
            }
            iconAds.put(placeId, (IconAd) ad);
        } else if (suffix.equals("_native")) {
            if (nativeAds == null) {
                nativeAds = new HashMap<>();
            }
            nativeAds.put(placeId, (NativeAd) ad);
        } else if (suffix.equals("_interstitial")) {
            if (interstitialAds == null) {
                interstitialAds = new HashMap<>();
            }
            interstitialAds.put(placeId, (InterstitialAd) ad);
        } else if (suffix.equals("_video")) {
            if (videoAds == null) {
                videoAds = new HashMap<>();
            }
            videoAds.put(placeId, (VideoAdListener) ad);
        } else if (suffix.equals("_draw_video")) {
            if (drawVideoAds == null) {
                drawVideoAds = new HashMap<>();
            }
            drawVideoAds.put(placeId, (DrawVideoAd) ad);
        } else if (suffix.equals("_video_content")) {
            if (videoContentAds == null) {
                videoContentAds = new HashMap<>();
            }
            videoContentAds.put(placeId, (VideoContentListener) ad);
        } else {
            // An unknown suffix stores nothing.
            Logger.warn("error suffix");
        }

    }

    /**
     * Builds a ration that carries only a typeKey chosen from the suffix and hands it, with
     * adList, to Adapter.createAdapterFor. The returned adapter becomes currentRequest and is
     * started at once; a null result leaves currentRequest null and starts nothing.
     */
    public void requestS2sAd(String suffix, List<AdInfoPoJo> adList) {
        Ration serverRation = new Ration();
        switch (suffix) {
            case "_screen":
                serverRation.typeKey = "s2s_99";
                break;
            case "_banner":
                serverRation.typeKey = "s2s_1";
                break;
            // _interstitial and _native share one typeKey.
            case "_interstitial":
            case "_native":
                serverRation.typeKey = "s2s_2";
                break;
            case "_icon":
                serverRation.typeKey = "s2s_8";
                break;
            case "_spread":
                serverRation.typeKey = "s2s_7";
                break;
            case "_video":
                serverRation.typeKey = "s2s_5";
                break;
            case "_draw_video":
                serverRation.typeKey = "s2s_12";
                break;
            // Any other suffix, _video_content included, leaves typeKey unset on the ration.
            default:
                break;
        }
        currentRequest = Adapter.createAdapterFor(contextRef.get(), this, serverRation, adList);
        if (currentRequest != null) {
            currentRequest.request();
        }
    }
    /**
     * 请求自投广告
     *
     * @param suffix the suffix 类型
     */
    public void requestSelfAd(String suffix) {
        // A self ad is the server-side path with no ad list.
        requestS2sAd(suffix, null);
    }
    /**
     * 加载当前请求的渠道
     *
     * @param ration the ration
     * @param suffix the suffix  类型
     */
    public void loadAd(Ration ration, String suffix) {
        // The listener is looked up by this.placeId, not from the ration, so it is the one the
        // subclass registered. Any Throwable, including one from getAd or the adapter factory, is
        // only logged and reaches no listener.
        try {
            PlacementListener adListener = (PlacementListener) getAd(placeId, suffix);
            if (ration == null) {
                if (adListener != null) {
                    adListener.onError(new AdError2("未能获取到渠道"));
                }
                return;
            }
            currentRequest = Adapter.createAdapter(contextRef.get(), this, ration);
            if (currentRequest != null) {
                Logger.info("YdSDK", "执行广告请求对象的handle方法: 【" + currentRequest.toString() + "】");
                currentRequest.request();
            } else {
                Logger.info("YdSDK", "没有找到广告请求对象");
                // When no adapter can be built, the next rollover is tried by recursion. Each
                // pollRollover call removes an entry, so the chain ends once the list is empty and
                // then falls to the self ad. With two rollovers and no adapter for any, three
                // adapter attempts run before requestSelfAd.
                Ration rollover = pollRollover();
                if (rollover != null) {
                    Logger.info("YdSDK", "请求其他广告对象: " + rollover);
                    loadAd(rollover, suffix);
                } else {
                    Logger.info("YdSDK", "没有其他渠道，则请求自投广告");
                    requestSelfAd(suffix);
                }
            }
        } catch (Throwable e) {
            Logger.error("YdSDK", "发生异常：" + e.toString());
        }
    }
    /**
     * 获取次级渠道
     *
     * @return Ration ration
     */
    public synchronized Ration pollRollover() {
        // Returns and removes the first entry, so rollovers are tried in the order selectRation
        // left them. Returns null when the list is null or empty.
        if (rolloverList == null || rolloverList.size() == 0) {
            return null;
        }

        for (Ration r : rolloverList) {
            // Every remaining entry is logged before one is taken; a null entry is logged as an
            // empty string.
            Logger.info("YdSDK-Manager", "getRollover，rollverList item: " + (r != null ? r.typeKey : ""));
        }

        Iterator<Ration> it = rolloverList.iterator();
        Ration ration = null;
        if (it.hasNext()) {
            ration = it.next();
            rolloverList.remove(ration);
        }
        return ration;
    }

}
