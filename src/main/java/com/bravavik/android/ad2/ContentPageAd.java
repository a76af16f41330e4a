/*
 * Loads a channel content page through classes looked up by reflection under packagePrefix, then
 * relays the page's item and video events to a ContentPageListener. requestContentPage has to run
 * first, because it obtains the KsLoadManager that loadSdk needs; without it loadSdk only reports
 * error 105. loadSdk builds a scene from the ad id, loads the page, binds the SDK listeners and
 * hands the page fragment to the listener inside allianceData. Each failure path reports through
 * reporter, logs an AdError2 under posId and records event "6" on adBean, and no listener method
 * is called for a failure.
 */
package com.bravavik.android.ad2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fn.sdk.api.contentalliance.FnContentAllianceData;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.lang.reflect.InvocationTargetException;
import com.bravavik.android.log.Logger;
import com.bravavik.android.error.AdError2;

/**
 * Both steps return this, so calls chain as requestContentPage().loadSdk(); the public fields
 * carry the state that the two steps and the SDK callbacks share.
 */
public class ContentPageAd extends BaseAd<ContentPageAd> {
    /**
     * Used only as the tag for error logs; reports and formatted messages take the position id
     * from adBean.
     */
    public String posId = "";
    /**
     * Package of the channel SDK; "api.KsAdSDK" and "api.KsScene$Builder" are appended with a dot,
     * so prefix "a.b" looks up "a.b.api.KsAdSDK".
     */
    public String packagePrefix = "";
    /**
     * Channel name given to reporter; the formatted message text uses adBean.getChannel() instead.
     */
    public String channelName = "";
    /**
     * Handed to the listener by onLoaded; loadSdk sets type 2 and the page fragment, and each SDK
     * callback overwrites its content item, so it holds the latest item seen.
     */
    public FnContentAllianceData allianceData = new FnContentAllianceData();
    /**
     * Must be non-null: both steps read it before any other work, except requestContentPage once
     * loadManager is already set.
     */
    public AdBean adBean ;

    /**
     * May be null; each call on it is guarded, while reporting and event recording go on without
     * it.
     */
    public ContentPageListener listener;
    /**
     * Set only by requestContentPage; it stays null when the lookup fails, which makes loadSdk
     * report 105 and lets a later requestContentPage try again.
     */
    public  KsLoadManager loadManager;
    /**
     * Page from the last successful loadSdk; bindPageListeners does nothing while it is null.
     */
    public KsContentPage contentPage;
    /**
     * Only stores state; no SDK work happens until requestContentPage.
     */
    public ContentPageAd(Activity activity, String posId, String packageName, String packagePrefix, ViewGroup container,
                         String ksSdkChannel, AdBean adBean, ContentPageListener listener) {
        this.posId = posId;
        this.packagePrefix = packagePrefix;
        channelName = ksSdkChannel;
        this.adBean = adBean;
        this.listener = listener;
    }
    /**
     * Calls getLoadManager on the prefixed KsAdSDK class, and invoke(null) works only because that
     * method is static. Once loadManager is set this returns at once, so event "1" is recorded on
     * each attempt until a lookup succeeds.
     */
    public ContentPageAd requestContentPage() {
        if (loadManager == null) {
            try  {
                adBean.recordEvent("1", System.currentTimeMillis());
                // The channel SDK classes are resolved by reflection under the configured package prefix
                loadManager = (KsLoadManager) findMethod(String.format("%s.%s", packagePrefix, "api.KsAdSDK"),
                        "getLoadManager").invoke(null);
            } catch (NoSuchMethodException e) {
                // All three lookup failures become code 106 with the flag false; only the message
                // prefix differs.
                reporter.reportError(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId(), 106,
                        ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106, "No channel package at present " + e.getMessage()), false, adBean);
                Logger.error(posId, new AdError2(106, "No channel package at present " + e.getMessage()));
                adBean.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                reporter.reportError(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId(), 106,
                        ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106, "Channel interface error " + e.getMessage()),
                        false, adBean);
                Logger.error(posId, new AdError2(106, "Channel interface error " + e.getMessage()));
                adBean.recordEvent("6", System.currentTimeMillis());
            }catch (IllegalAccessException | InvocationTargetException e) {
                reporter.reportError(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId(), 106, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106,
                        "unknown error " + e.getMessage()), false, adBean);
                Logger.error(posId, new AdError2(106, "unknown error " + e.getMessage()));
                adBean.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * Listener order on success is onRequest before the page is requested, then onLoaded, then
     * onPageEnter; when the SDK returns no page, onRequest has already fired.
     */
    public ContentPageAd loadSdk() {

        // Only emptiness is checked here. Long.valueOf below also needs a decimal long such as
        // "123"; any other id is reported as 107 where it is read.
        if (TextUtils.isEmpty(adBean.getAdId())) {
            reporter.reportError(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId(), 107,
                    ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(),
                            107, "adId empty error"), true, adBean);
            Logger.error(posId, new AdError2(107, "adId empty error"));
            adBean.recordEvent("6", System.currentTimeMillis());
            return this;
        }
        if (loadManager != null) {
            try {
                // Long.valueOf yields a boxed Long that reflection unboxes for the Long.TYPE
                // constructor: adId "123" builds a scene for 123L, while "12a" throws
                // NumberFormatException and ends in the 107 branch below.
                Object sceneBuilder = findConstructor(String.format("%s.%s", packagePrefix, "api.KsScene$Builder"), Long.TYPE).newInstance(
                        Long.valueOf(adBean.getAdId()));
                // The class found under packagePrefix must be the compiled-in KsScene.Builder for
                // this cast to succeed.
                KsScene scene = ((KsScene.Builder) sceneBuilder).build();
                if (listener != null) {
                    listener.onRequest(adBean);
                }
                contentPage = loadManager.loadContentPage(scene);
                // The SDK may answer no page; that is this ad's error.
                if (contentPage == null) {
                    reporter.reportError(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId(), 107,
                            ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 107, "content page null"), true, adBean);
                    Logger.error(posId, new AdError2(107, "content page null"));
                    adBean.recordEvent("6", System.currentTimeMillis());
                    return this;
                }

                // Bound before onLoaded, so the page already forwards its events when the listener
                // receives the fragment.
                bindPageListeners();
                allianceData.setType(2);
                allianceData.setItem(contentPage.getFragment());
                if (listener != null) {
                    listener.onLoaded(allianceData, adBean);
                }

                // A page enter with a blank ContentItem follows the load at once; items with real
                // fields come only from the SDK callbacks bound above.
                if (listener != null) {
                    listener.onPageEnter(new FnContentAllianceData.ContentItem(), adBean);
                }
            } catch (NoSuchMethodException e) {
                reporter.reportError(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId(), 106, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106,
                        "No channel package at present " + e.getMessage()), false, adBean);
                Logger.error(posId, new AdError2(106, "No channel package at present " + e.getMessage()));
                adBean.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                reporter.reportError(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId(), 106,
                        ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106, "Channel interface error " + e.getMessage()),
                        false, adBean);
                Logger.error(posId, new AdError2(106, "Channel interface error " + e.getMessage()));
                adBean.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException e) {
                reporter.reportError(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId(), 106,
                        ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106, "unknown error " + e.getMessage()), false, adBean);
                Logger.error(posId, new AdError2(106, "unknown error " + e.getMessage()));
                adBean.recordEvent("6", System.currentTimeMillis());
            } catch (NumberFormatException e) {
                // A malformed ad id is reported like an empty id or a null page, as code 107 with
                // the flag true, while reflection failures use 106 with false.
                reporter.reportError(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId(), 107,
                        ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 107, "adId error " + e.getMessage()), true, adBean);
                Logger.error(posId, new AdError2(107, "adId error " + e.getMessage()));
                adBean.recordEvent("6", System.currentTimeMillis());
            } catch (InstantiationException e) {
                reporter.reportError(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId(), 106, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(), 106,
                        "api init error " + e.getMessage()), false, adBean);
                Logger.error(posId, new AdError2(106, "class init error " + e.getMessage()));
                adBean.recordEvent("6", System.currentTimeMillis());
            }
        } else {
            // Reached when requestContentPage was never called or its lookup failed.
            reporter.reportError(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId(), 105, ErrorFormatter.formatError(adBean.getChannel(), adBean.getPosId(),
                    105, "ad api object null"), false, adBean);
            Logger.error(posId, new AdError2(105, "ad api object null"));
            adBean.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    /**
     * Each callback logs, converts the SDK item with toAllianceItem, stores it in allianceData and
     * forwards it with adBean; a null listener skips only the conversion and forwarding.
     */
    public final void bindPageListeners() {
        if (contentPage != null) {
            contentPage.setPageListener(new KsContentPage.PageListener() {
                @Override
                public void onPageEnter(KsContentPage.ContentItem ksContentItem) {
                    Logger.debug("ContentPage", "页面Enter:" + ksContentItem);
                    // A show is reported and event "22" recorded on every page enter, with or
                    // without a listener.
                    reporter.reportShow(adBean.getPosId(), channelName, adBean.getAppId(), adBean.getAdId());

                    if (listener != null) {
                        FnContentAllianceData.ContentItem item = toAllianceItem(ksContentItem);
                        allianceData.setContentItem(item);
                        listener.onPageEnter(item, adBean);
                    }
                    adBean.recordEvent("22", System.currentTimeMillis());
                }

                @Override
                public void onPageLeave(KsContentPage.ContentItem ksContentItem) {
                    Logger.debug("ContentPage", "页面Leave: " + ksContentItem);

                    if (listener != null) {
                        FnContentAllianceData.ContentItem item = toAllianceItem(ksContentItem);
                        allianceData.setContentItem(item);
                        listener.onPageLeave(item, adBean);
                    }
                }

                @Override
                public void onPagePause(KsContentPage.ContentItem ksContentItem) {
                    Logger.debug("ContentPage", "页面Pause" + ksContentItem);
                    if (listener != null) {
                        FnContentAllianceData.ContentItem item = toAllianceItem(ksContentItem);
                        allianceData.setContentItem(item);
                        listener.onPagePause(item, adBean);
                    }
                }

                @Override
                public void onPageResume(KsContentPage.ContentItem ksContentItem) {
                    Logger.debug("ContentPage", "页面Resume:" + ksContentItem);
                    if (listener != null) {
                        FnContentAllianceData.ContentItem item = toAllianceItem(ksContentItem);
                        allianceData.setContentItem(item);
                        listener.onPageResume(item, adBean);
                    }
                }
            });

            contentPage.setVideoListener(new KsContentPage.VideoListener() {
                @Override
                public void onVideoPlayCompleted(KsContentPage.ContentItem ksContentItem) {
                    Logger.debug("ContentPage", "视频PlayCompleted: " + ksContentItem);
                    if (listener != null) {
                        FnContentAllianceData.ContentItem item = toAllianceItem(ksContentItem);
                        allianceData.setContentItem(item);
                        listener.onVideoPlayCompleted(item, adBean);
                    }
                }

                @Override
                public void onVideoPlayError(KsContentPage.ContentItem ksContentItem, int what, int extra) {
                    Logger.debug("ContentPage", "视频PlayError: " + ksContentItem);
                    if (listener != null) {
                        FnContentAllianceData.ContentItem item = toAllianceItem(ksContentItem);
                        allianceData.setContentItem(item);
                        listener.onVideoPlayError(item, adBean);
                    }
                }

                @Override
                public void onVideoPlayPaused(KsContentPage.ContentItem ksContentItem) {
                    Logger.debug("ContentPage", "视频PlayPaused: " + ksContentItem);
                    if (listener != null) {
                        FnContentAllianceData.ContentItem item = toAllianceItem(ksContentItem);
                        allianceData.setContentItem(item);
                        listener.onVideoPlayPaused(item, adBean);
                    }
                }

                @Override
                public void onVideoPlayResume(KsContentPage.ContentItem ksContentItem) {
                    Logger.debug("ContentPage", "视频PlayResume: " + ksContentItem);
                    if (listener != null) {
                        FnContentAllianceData.ContentItem item = toAllianceItem(ksContentItem);
                        allianceData.setContentItem(item);
                        listener.onVideoPlayResume(item, adBean);
                    }
                }

                @Override
                public void onVideoPlayStart(KsContentPage.ContentItem ksContentItem) {
                    Logger.debug("ContentPage", "视频PlayStart: " + ksContentItem);
                    if (listener != null) {
                        FnContentAllianceData.ContentItem item = toAllianceItem(ksContentItem);
                        allianceData.setContentItem(item);
                        listener.onVideoPlayStart(item, adBean);
                    }
                    // Event "2" is recorded on each video start, with or without a listener.
                    adBean.recordEvent("2", System.currentTimeMillis());
                }
            });
        }
    }

    /**
     * Copies id, material type, position and video duration into a new item on every call, so
     * listeners never hold the SDK's own object; a null ksContentItem throws NullPointerException.
     */
    public final FnContentAllianceData.ContentItem toAllianceItem(KsContentPage.ContentItem ksContentItem) {
        FnContentAllianceData.ContentItem item = new FnContentAllianceData.ContentItem();
        item.setId(ksContentItem.id);
        item.setMaterialType(ksContentItem.materialType);
        item.setPosition(ksContentItem.position);
        item.setVideoDuration(ksContentItem.videoDuration);
        return item;
    }


}
