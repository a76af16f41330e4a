/*
 * Base type for ad adapters. createAdapter looks up the ration's typeKey in AdapterRegistry and
 * builds that class through its public no-argument constructor. It then calls bindData before
 * initAdapter, so subclasses can read adRef, ration and adInfos while they initialise. The
 * three-argument createAdapter goes through createAdapterFor to the four-argument form with a null
 * ad list. Any failure while building or initialising gives null, the same result as a type with
 * no registered adapter.
 */
package com.bravavik.android.adapter;

import android.app.Activity;
import android.content.Context;

import com.bravavik.android.ad.BaseAdManager;
import com.yd.common.pojo.AdInfoPoJo;
import com.yd.common.pojo.Ration;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class Adapter {
    /**
     * 伴生的广告
     */
    public SoftReference<BaseAdManager> adRef;

    /**
     * 伴生的 activity
     */
    public WeakReference<Activity> activityRef;

    /**
     * 当前 ration
     */
    public Ration ration;

    /**
     * placementId
     */

    public String placementId;

    /**
     * slotId
     */

    public String slotId;

    /** The server's ads for this request, or null when the ration has to serve. */
    public List<AdInfoPoJo> adInfos;

    /**
     * 绑定数据
     */
    public void bindData(final BaseAdManager ad, Ration ration, List<AdInfoPoJo> beans) {
        // Held softly, so the manager can be collected under memory pressure; adRef.get() may then
        // return null.
        adRef = new SoftReference<BaseAdManager>(ad);
        this.ration = ration;
        this.adInfos = beans;
    }

    /**
     * 初始化adapter
     */
    public void initAdapter(Context context, BaseAdManager builder, Ration ration) {
    }

    /**
     * 数据请求
     */
    public abstract void request();

    public void onReady() {
    }

    public void onClose() {
    }

    /**
     * 获取activity
     */
    public Activity getActivity() {
        // Null when no activity was stored or the activity has been collected; the base class
        // never sets activityRef itself.
        return activityRef != null ? activityRef.get() : null;
    }


    /**
     * 初始化不同的adapter
     */
    public static Adapter createAdapter(Context context, BaseAdManager adManager, Ration ration, List<AdInfoPoJo> beans) {
        // A null ration throws NullPointerException here rather than producing a null result.
        Class<? extends Adapter> cls = AdapterRegistry.getInstance().getAdClass(ration.typeKey);
        if (cls != null) {

            return newAdapter(context, cls, adManager, ration, beans);
        }
        return null;
    }

    /**
     * 生成adapter对象
     */
    public static Adapter newAdapter(Context context, Class<? extends Adapter> clazz, BaseAdManager ad, Ration ration, List<AdInfoPoJo> beans) {
        // null if construction, bindData or initAdapter failed, as for a type with no adapter.
        Adapter adapter = null;
        try {
            // Needs a public no-argument constructor; without one, NoSuchMethodException is caught
            // below and null is returned.
            adapter = clazz.getConstructor().newInstance();
            adapter.bindData(ad, ration, beans);
            // initAdapter runs after bindData, so overrides such as VideoAdapter's can already
            // read adRef.
            adapter.initAdapter(context,ad,ration);
            return adapter;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Also catches runtime exceptions from bindData or initAdapter, such as a
            // ClassCastException thrown by a subclass.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化不同的adapter
     */
    public static Adapter createAdapter(Context context, BaseAdManager adManager, Ration ration) {
        // Same as createAdapterFor with no server ads.
        return createAdapterFor(context, adManager, ration, null);
    }

    /**
     * 初始化不同的第三方适配器
     */
    public static Adapter createAdapterFor(Context context, BaseAdManager adManager, Ration ration, List<AdInfoPoJo> adInfoPoJos) {

        return createAdapter(context, adManager, ration, adInfoPoJos);
    }

}
