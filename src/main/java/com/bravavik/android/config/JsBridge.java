/*
 * Exposes the ad SDK to JavaScript running in a WebView. Page script calls the annotated methods
 * to read SDK and device details, encrypt or decrypt text, and request, show or destroy banner,
 * native, interstitial and reward-video ads. Every ad entry point first checks isWorking: load and
 * show calls answer at once with the shared error result, and destroy calls just return. Otherwise
 * the entry point posts a prepare, display, load or destroy helper to the activity's UI thread.
 * Those helpers read the JSON parameters, reuse per-ad-id containers held in static maps, and turn
 * SDK listener events into JSON passed to the callback.
 */
package com.bravavik.android.config;

import android.app.Activity;
import android.graphics.Color;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ad.crypto.CryptoUtil;
import com.bravavik.android.callback.JsCallback;
import com.bravavik.android.util.DeviceUtil;
import com.bravavik.android.utils.DisplayUtils;
import com.bravavik.android.util.StringUtil;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WebView's context must be an Activity, because every ad path casts it. A bridge on a WebView
 * built with any other context fails with ClassCastException once an ad method runs.
 */
public class JsBridge {
    /**
     * Source of the Activity and Context for every call; it is set once in the constructor and
     * never replaced.
     */
    public final WebView webView;
    /**
     * Loaded banner ads, keyed by the ad id the page asked for rather than the id the SDK reports.
     * displayBannerAd uses the presence of an entry here to skip a new request. The map is static,
     * so all bridge instances share it.
     */
    public static final Map<String, AdSdk.BannerAd> bannerAds = new HashMap<>(1);
    /**
     * Loaded native ads, keyed by the requested ad id. displayNativeAd reads this map to decide
     * whether to request again, and it is shared statically like the banner map.
     */
    public static final Map<String, AdSdk.NativeExpressAd> nativeExpressAds = new HashMap<>(1);
    /**
     * One container per banner ad id. destroyBanner only detaches a container and leaves it here,
     * so a later show reuses the same layout object.
     */
    public static final Map<String, RelativeLayout> bannerLayouts = new HashMap<>(1);
    /**
     * One container per native ad id; every container created for this map gets a white
     * background.
     */
    public static final Map<String, RelativeLayout> nativeLayouts = new HashMap<>(1);
    /**
     * A single shared instance handed to every callback when the SDK is not working, so any
     * receiver that modifies it changes it for all later failures.
     */
    public static final JSONObject errorResult = new JSONObject();
    /**
     * Set by page script through setReferer; because it is static, the last value from any page
     * wins.
     */
    public static String referer;

    // Result handed to callbacks when the SDK is not working
    static {
        try {
            // Runs once at class load and gives the error code entry the value -1. A JSONException
            // here is only printed, which would leave the object partly filled.
            errorResult.put(StringUtil.decode("9(90*"), StringUtil.decode("/0Y,,/,"));
            errorResult.put(StringUtil.decode(";/:9"), -1);
            errorResult.put(StringUtil.decode("19++=79"), StringUtil.decode("\u9abe\ua21f\uac54KZS"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

    }

    public JsBridge(WebView view) {
        this.webView = view;
    }

    @JavascriptInterface
    public String encrypt(final Object param) {
        // A non-String argument throws ClassCastException. The text's bytes use the platform
        // default charset and are Base64 encoded before encryption. The cipher bytes are then
        // Base64 encoded again with NO_WRAP, so the result contains no line breaks.
        String base64 = Base64.encodeToString(((String) param).getBytes(), Base64.NO_WRAP);
        byte[] bytes = CryptoUtil.encrypt(base64);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    @JavascriptInterface
    public String decrypt(final Object param) {
        // Undoes only the outer Base64 layer that encrypt adds. The returned string is whatever
        // CryptoUtil.decrypt produces for those bytes.
        byte[] bytes = Base64.decode((String) param, Base64.NO_WRAP);
        return CryptoUtil.decrypt(bytes);
    }

    @JavascriptInterface
    public String getVersionName(final Object param) {
        // The argument is ignored; the version name comes straight from AdSdk.
        return AdSdk.getVersionName();
    }

    @JavascriptInterface
    public int getVersionCode(final Object param) {
        return AdSdk.getVersionCode();
    }

    @JavascriptInterface
    public String getAppId(final Object param) {
        // Returns null rather than throwing when the SDK has no config yet; getUserId below
        // follows the same rule.
        AdConfig config = AdSdk.getInstance().getConfig();
        return config == null ? null : config.getAppId();
    }

    @JavascriptInterface
    public String getUserId(final Object param) {
        AdConfig config = AdSdk.getInstance().getConfig();
        return config == null ? null : config.getUserId();
    }

    @JavascriptInterface
    public String getDeviceId(final Object param) {
        return DeviceUtil.getDeviceId(webView.getContext());
    }

    @JavascriptInterface
    public void setReferer(final Object param) {
        // A non-String argument throws ClassCastException, while null stores null.
        referer = (String) param;
    }

    @JavascriptInterface
    public void setUserId(final Object param) {
        // Three cases are handled here. A null argument or the literal text "null" clears the user
        // id, and a String sets it. Any other type is ignored and the stored id stays unchanged,
        // for example a number, whose text is neither "null" nor a String instance.
        if (param == null) {
            AdSdk.getInstance().setUserId(null);
            return;
        }
        String userId = param.toString();
        if ("null".equals(userId)) {
            AdSdk.getInstance().setUserId(null);
        } else if (param instanceof String) {
            AdSdk.getInstance().setUserId(userId);
        }
    }

    @JavascriptInterface
    public boolean isWorking(final Object param) {
        // Any Throwable from the SDK is reported as not working. The entry points below then fall
        // back to errorResult, or return quietly, instead of letting the exception escape.
        try {
            return AdSdk.getInstance().isWorking();
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Returns the live static map rather than a copy, so entries the listeners put through it land
     * in the shared state.
     */
    public static Map<String, AdSdk.BannerAd> getBannerAds() {
        return bannerAds;
    }

    public static Map<String, AdSdk.NativeExpressAd> getNativeExpressAds() {
        return nativeExpressAds;
    }

    /**
     * Destroys every cached native ad, detaches every native container from its parent, then
     * empties both maps. Unlike destroyNative, this drops the containers too, so the next show
     * builds new ones. It removes views, so it must run on the UI thread.
     */
    public static void destroyNativeAds() {
        Iterator iterator;
        Object key;
        AdSdk.NativeExpressAd nativeExpressAd;
        RelativeLayout relativeLayout;
        for (iterator = nativeExpressAds.keySet().iterator(); iterator.hasNext(); ) {
            key = iterator.next();
            nativeExpressAd = nativeExpressAds.get(key);
            if (nativeExpressAd != null) {
                nativeExpressAd.destroy();
            }
        }
        // Layouts are walked separately from ads, because an id can have a container with no
        // loaded ad.
        for (iterator = nativeLayouts.keySet().iterator(); iterator.hasNext(); ) {
            key = iterator.next();
            relativeLayout = nativeLayouts.get(key);
            if (relativeLayout != null && relativeLayout.getParent() != null) {
                ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
            }
        }
        // Both maps are cleared only after the loops, since removing entries while iterating with
        // these iterators would throw ConcurrentModificationException.
        nativeExpressAds.clear();
        nativeLayouts.clear();
    }


    /**
     * Same sequence as destroyNativeAds, applied to banner ads and their containers; it must also
     * run on the UI thread.
     */
    public static void destroyBannerAds() {
        Iterator iterator;
        Object key;
        AdSdk.BannerAd banner;
        RelativeLayout relativeLayout;
        for (iterator = bannerAds.keySet().iterator(); iterator.hasNext(); ) {
            key = iterator.next();
            banner = bannerAds.get(key);
            if (banner != null) {
                banner.destroy();
            }
        }
        for (iterator = bannerLayouts.keySet().iterator(); iterator.hasNext(); ) {
            key = iterator.next();
            relativeLayout = bannerLayouts.get(key);
            if (relativeLayout != null && relativeLayout.getParent() != null) {
                ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
            }
        }
        bannerAds.clear();
        bannerLayouts.clear();
    }

    public final void requestBanner(final Activity activity, final String adId, final JSONArray margins, final RelativeLayout container, final JsCallback<JSONObject> callback) {
        // Width is the screen width in pixels minus margin entries 0 and 2, which displayBannerAd
        // applies as the left and right margins, converted to dp. Missing entries count as 0
        // through optInt. The height is width divided by 6.4, so a 320 dp width asks for a 50 dp
        // banner.
        final float densityWidth = DisplayUtils.pxToDp(activity, (float) DisplayUtils.getScreenWidth(activity) - margins.optInt(0) - margins.optInt(2));
        // Banner height is derived from the width at a fixed 6.4:1 ratio
        AdSdk.getInstance().loadBannerAd(activity, adId, container, densityWidth, densityWidth / 6.4F, new AdSdk.BannerAdListener() {

            // Click and show only report progress through onEvent. Close and error are the final
            // outcomes and go to onComplete.
            public void onAdClick(String str) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtil.decode("5:"), str);
                    jSONObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:[25;3"));
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
                callback.onEvent(jSONObject);
            }

            public void onAdClose(String str) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtil.decode("5:"), str);
                    jSONObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:[2/+9"));
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
                callback.onComplete(jSONObject);
            }

            // The load event is sent first, then the ad gets a refresh interval of 30. The ad is
            // stored under the requested adId rather than str, so displayBannerAd finds it and
            // does not request again.
            public void onAdLoad(String str, AdSdk.BannerAd ad) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtil.decode("5:"), str);
                    jSONObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:R/=:"));
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
                callback.onEvent(jSONObject);
                ad.setRefreshInterval(30);
                getBannerAds().put(adId, ad);
            }

            public void onAdShow(String str) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtil.decode("5:"), str);
                    jSONObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:K6/'"));
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
                callback.onEvent(jSONObject);
            }

            // Error results use the same key strings as errorResult plus the id, with the SDK's
            // own code and message in place of the fixed ones.
            public void onError(String str, int i, String str2) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtil.decode("5:"), str);
                    jSONObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0Y,,/,"));
                    jSONObject.put(StringUtil.decode(";/:9"), i);
                    jSONObject.put(StringUtil.decode("19++=79"), str2);
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
                callback.onComplete(jSONObject);
            }
        });
    }

    public final void requestNativeExpress(final Activity activity, final String adId, final RelativeLayout container, final float expressWidth, final JsCallback<JSONObject> callback) {
        // The fourth argument is fixed at 1, and onAdLoad below uses only the first ad of the
        // returned list.
        AdSdk.getInstance().loadNativeExpressAd(activity, adId, expressWidth, 1, new AdSdk.NativeExpressAdListener() {

            @Override
            public void onAdLoad(List<AdSdk.NativeExpressAd> list) {
                // A null or empty list ends quietly: neither onEvent nor onComplete fires, so the
                // page gets no answer for that request.
                if (list != null) {
                    if (list.size() != 0) {
                        AdSdk.NativeExpressAd nativeAd = list.get(0);
                        // The ad is rendered into the container before it is cached. The load
                        // event reports the ad's own getId(), while the map key stays the
                        // requested adId.
                        nativeAd.render(container);
                        getNativeExpressAds().put(adId, nativeAd);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), nativeAd.getId());
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:R/=:"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onEvent(jsonObject);
                    }
                }
            }

            @Override
            public void onAdClick(String id) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringUtil.decode("5:"), id);
                    jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:[25;3"));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                callback.onEvent(jsonObject);
            }

            @Override
            public void onAdClose(String id) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringUtil.decode("5:"), id);
                    jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:[2/+9"));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                callback.onComplete(jsonObject);
            }

            @Override
            public void onAdShow(String id) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringUtil.decode("5:"), id);
                    jSONObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:K6/'"));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                callback.onEvent(jSONObject);
            }

            @Override
            public void onError(String id, int code, String message) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringUtil.decode("5:"), id);
                    jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0Y,,/,"));
                    jsonObject.put(StringUtil.decode(";/:9"), code);
                    jsonObject.put(StringUtil.decode("19++=79"), message);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                callback.onComplete(jsonObject);
            }
        });
    }

    /**
     * Loads a native ad into a container that is created or reused here but not attached to the
     * screen. displayNativeAd later attaches the same container, found under the same adId. The
     * width is read from the JSON as pixels and converted to dp; when the key is absent, optDouble
     * returns NaN.
     */
    public final void prepareNativeAd(Object param, final JsCallback<JSONObject> callback) {
        JSONObject jsonObject = (JSONObject) param;
        // optString turns a missing key into the same default value every time, so all such
        // requests share one slot in each map.
        final String adId = jsonObject.optString(StringUtil.decode(")05*U:"));

        float expressWidth = (float) jsonObject.optDouble(StringUtil.decode("'5:*6"));

        // Cast to Activity, because the container and the SDK call both need one.
        final Activity activity = (Activity) webView.getContext();
        RelativeLayout container = nativeLayouts.get(adId);
        if (container == null) {
            container = new RelativeLayout(activity);
            container.setBackgroundColor(Color.WHITE);
            nativeLayouts.put(adId, container);
        }

        requestNativeExpress(activity, adId, container,
                DisplayUtils.pxToDp(activity, expressWidth), callback);
    }

    /**
     * Banner counterpart of prepareNativeAd: it creates or reuses the detached container and
     * passes the margins on to requestBanner. When margins are absent, an empty array is used, so
     * every optInt gives 0 and the banner spans the full screen width.
     */
    public final void prepareBannerAd(Object param, final JsCallback<JSONObject> callback) {
        JSONObject jsonObject = (JSONObject) param;
        final String adId = jsonObject.optString(StringUtil.decode(")05*U:"));
        JSONArray margins = jsonObject.optJSONArray(StringUtil.decode("1=,750+"));
        if (margins == null) {
            margins = new JSONArray();
        }

        Activity activity = (Activity) webView.getContext();
        RelativeLayout container = bannerLayouts.get(adId);
        if (container == null) {
            container = new RelativeLayout(activity);
            bannerLayouts.put(adId, container);
        }

        requestBanner(activity, adId, margins, container, callback);
    }

    /**
     * Creates or reuses the banner container, attaches it to the activity's content frame at the
     * top or bottom with the given margins, and requests an ad only when none is cached for this
     * id.
     */
    public final void displayBannerAd(Object param, final JsCallback<JSONObject> callback) {
        JSONObject jsonObject = (JSONObject) param;
        final String adId = jsonObject.optString(StringUtil.decode(")05*U:"));
        String adPosition = jsonObject.optString(StringUtil.decode("2=%/)*"));
        // A position string ending in the suffix from StringUtil.decode goes to the top. Anything
        // else goes to the bottom, including a missing position, which optString returns as an
        // empty string.
        boolean isTop = adPosition.endsWith(StringUtil.decode("*/."));
        JSONArray margins = jsonObject.optJSONArray(StringUtil.decode("1=,750+"));
        if (margins == null) {
            margins = new JSONArray();
        }

        Activity activity = (Activity) webView.getContext();
        RelativeLayout container = bannerLayouts.get(adId);
        if (container == null) {
            container = new RelativeLayout(activity);
            bannerLayouts.put(adId, container);
        } else if (container.getChildCount() == 0) {
            bannerAds.remove(adId);
        }
        // Detaching first is required, because addView throws IllegalStateException for a view
        // that already has a parent, which a repeated show call would otherwise hit.
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
        // The container is added to the content FrameLayout, on top of the views already in it.
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int gravity;
        if (isTop) {
            gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        // Margins are applied in left, top, right, bottom order. For example, [16, 0, 16, 24] with
        // bottom gravity sits 24 px above the bottom edge, and requestBanner subtracts the same 16
        // + 16 px from the width.
        layoutParams.setMargins(margins.optInt(0), margins.optInt(1),
                margins.optInt(2), margins.optInt(3));
        decorView.addView(container, layoutParams);

        // A second show for the same id only re-attaches the existing banner; a request is made
        // only when nothing is cached.
        AdSdk.BannerAd banner = bannerAds.get(adId);
        if (banner == null) {
            requestBanner(activity, adId, margins, container, callback);
        }
    }

    /**
     * Mirrors displayBannerAd for native ads. The differences are that a new container gets a
     * white background and that the request width is worked out here from the screen width minus
     * the left and right margins.
     */
    public final void displayNativeAd(Object param, final JsCallback<JSONObject> callback) {
        JSONObject jsonObject = (JSONObject) param;
        final String adId = jsonObject.optString(StringUtil.decode(")05*U:"));
        String adPosition = jsonObject.optString(StringUtil.decode("2=%/)*"));
        boolean isTop = adPosition.endsWith(StringUtil.decode("*/."));
        JSONArray margins = jsonObject.optJSONArray(StringUtil.decode("1=,750+"));
        if (margins == null) {
            margins = new JSONArray();
        }

        Activity activity = (Activity) webView.getContext();
        RelativeLayout container = nativeLayouts.get(adId);
        if (container == null) {
            container = new RelativeLayout(activity);
            container.setBackgroundColor(Color.WHITE);
            nativeLayouts.put(adId, container);
        } else if (container.getChildCount() == 0) {
            nativeExpressAds.remove(adId);
        }
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int gravity;
        if (isTop) {
            gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        layoutParams.setMargins(margins.optInt(0), margins.optInt(1),
                margins.optInt(2), margins.optInt(3));
        decorView.addView(container, layoutParams);

        // Requests only when no native ad is cached for this id. For example, a 1080 px screen
        // with margins [30, 0, 30, 0] converts 1020 px to dp for the request.
        AdSdk.NativeExpressAd nativeExpressAd = nativeExpressAds.get(adId);
        if (nativeExpressAd == null) {
            int screenWidth = DisplayUtils.getScreenWidth(activity);
            float expressWidth = DisplayUtils.pxToDp(activity, (float) screenWidth - margins.optInt(0) - margins.optInt(2));
            requestNativeExpress(activity, adId, container, expressWidth, callback);
        }
    }

    /**
     * Destroys and forgets the cached native ad and detaches its container, but keeps the
     * container in nativeLayouts so a later show reuses it. An unknown id does nothing. It touches
     * views, so destroyNativeAd runs it on the UI thread.
     */
    public final void destroyNative(Object param) {
        JSONObject json = (JSONObject) param;
        String adId = json.optString(StringUtil.decode(")05*U:"));
        AdSdk.NativeExpressAd nativeExpressAd = nativeExpressAds.get(adId);
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            nativeExpressAds.remove(adId);
        }
        RelativeLayout container = nativeLayouts.get(adId);
        if (container != null && container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    /**
     * Banner counterpart of destroyNative: it destroys and removes the cached ad and detaches the
     * container, which stays in bannerLayouts.
     */
    public final void destroyBanner(Object param) {
        JSONObject jsonObject = (JSONObject) param;
        String adId = jsonObject.optString(StringUtil.decode(")05*U:"));
        AdSdk.BannerAd bannerAd = bannerAds.get(adId);
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAds.remove(adId);
        }
        RelativeLayout relativeLayout = bannerLayouts.get(adId);
        if (relativeLayout != null && relativeLayout.getParent() != null) {
            ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
        }
    }

    public final void loadInterstitialAd(Object param, final JsCallback<JSONObject> callback) {
        JSONObject json = (JSONObject) param;
        String adId = json.optString(StringUtil.decode(")05*U:"));
        Activity activity = (Activity) webView.getContext();
        int screenWidth = DisplayUtils.getScreenWidth(activity);
        // Width is the full screen width in dp minus 100, so a 360 dp screen requests a 260 dp ad.
        // Margins are not read for interstitials.
        float expressWidth = DisplayUtils.pxToDp(activity, screenWidth) - 100;
        AdSdk.getInstance().loadInterstitialAd(activity, adId, expressWidth,
                new AdSdk.InterstitialAdListener() {
                    // Load, show and click go to onEvent; close and error end the exchange through
                    // onComplete.
                    @Override
                    public void onAdLoad(String id) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), id);
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:R/=:"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onEvent(jsonObject);
                    }

                    @Override
                    public void onAdShow(String id) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), id);
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:K6/'"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onEvent(jsonObject);
                    }

                    @Override
                    public void onAdClick(String id) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), id);
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:[25;3"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onEvent(jsonObject);
                    }

                    @Override
                    public void onAdClose(String id) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), id);
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:[2/+9"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onComplete(jsonObject);
                    }

                    @Override
                    public void onError(String id, int code, String message) {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put(StringUtil.decode("5:"), id);
                            jSONObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0Y,,/,"));
                            jSONObject.put(StringUtil.decode(";/:9"), code);
                            jSONObject.put(StringUtil.decode("19++=79"), message);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onComplete(jSONObject);
                    }
                });
    }

    public final void loadRewardVideoAd(Object param, final JsCallback<JSONObject> callback) {
        JSONObject json = (JSONObject) param;
        String adId = json.optString(StringUtil.decode(")05*U:"));
        Activity activity = (Activity) webView.getContext();
        // Reward video reports more progress steps, all through onEvent: load, video cached, video
        // complete, show, reward and click. Only close and error reach onComplete.
        AdSdk.getInstance().loadRewardVideoAd(activity, adId, false,
                new AdSdk.RewardVideoAdListener() {
                    @Override
                    public void onAdLoad(String id) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), id);
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:R/=:"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onEvent(jsonObject);
                    }

                    @Override
                    public void onVideoCached(String id) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), id);
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0H5:9/[=;69:"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onEvent(jsonObject);
                    }

                    @Override
                    public void onVideoComplete(String id) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), id);
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0H5:9/[/1.29*9"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onEvent(jsonObject);
                    }

                    @Override
                    public void onAdShow(String id) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), id);
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:K6/'"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onEvent(jsonObject);
                    }

                    @Override
                    public void onReward(String id) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), id);
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0L9'=,:"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onEvent(jsonObject);
                    }

                    @Override
                    public void onAdClick(String id) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), id);
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:[25;3"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onEvent(jsonObject);
                    }

                    @Override
                    public void onAdClose(String id) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put(StringUtil.decode("5:"), id);
                            jsonObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0]:[2/+9"));
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onComplete(jsonObject);
                    }

                    @Override
                    public void onError(String id, int code, String message) {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put(StringUtil.decode("5:"), id);
                            jSONObject.put(StringUtil.decode("9(90*"), StringUtil.decode("/0Y,,/,"));
                            jSONObject.put(StringUtil.decode(";/:9"), code);
                            jSONObject.put(StringUtil.decode("19++=79"), message);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        callback.onComplete(jSONObject);
                    }
                });
    }

    /**
     * Returns quietly, with no callback, when the SDK is not working. Otherwise the destroy is
     * posted to the UI thread, because JavaScript interface methods run on a background thread and
     * views may only be changed on the UI thread.
     */
    @JavascriptInterface
    public void destroyNativeAd(final Object params) {
        if (!isWorking(params)) {
            return;
        }
        final Activity activity = (Activity) webView.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                destroyNative(params);
            }
        });
    }

    @JavascriptInterface
    public void destroyBannerAd(final Object params) {
        if (!isWorking(params)) {
            return;
        }
        final Activity activity = (Activity) webView.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                destroyBanner(params);
            }
        });
    }

    @JavascriptInterface
    public void loadNativeAd(final Object params, final JsCallback<JSONObject> callback) {
        if (!isWorking(params)) {
            callback.onComplete(errorResult);
            return;
        }
        final Activity activity = (Activity) webView.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prepareNativeAd(params, callback);
            }
        });
    }

    @JavascriptInterface
    public void loadBannerAd(final Object params, final JsCallback<JSONObject> callback) {
        if (!isWorking(params)) {
            callback.onComplete(errorResult);
            return;
        }
        final Activity activity = (Activity) webView.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prepareBannerAd(params, callback);
            }
        });
    }

    @JavascriptInterface
    public void showRewardVideoAd(final Object params, final JsCallback<JSONObject> callback) {
        if (!isWorking(params)) {
            callback.onComplete(errorResult);
            return;
        }
        final Activity activity = (Activity) webView.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadRewardVideoAd(params, callback);
            }
        });
    }

    @JavascriptInterface
    public void showInterstitialAd(final Object params, final JsCallback<JSONObject> callback) {
        if (!isWorking(params)) {
            callback.onComplete(errorResult);
            return;
        }
        final Activity activity = (Activity) webView.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadInterstitialAd(params, callback);
            }
        });
    }

    @JavascriptInterface
    public void showBannerAd(final Object params, final JsCallback<JSONObject> callback) {
        if (!isWorking(params)) {
            callback.onComplete(errorResult);
            return;
        }
        final Activity activity = (Activity) webView.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                displayBannerAd(params, callback);
            }
        });
    }

    @JavascriptInterface
    public void showNativeAd(final Object params, final JsCallback<JSONObject> callback) {
        if (!isWorking(params)) {
            callback.onComplete(errorResult);
            return;
        }
        final Activity activity = (Activity) webView.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                displayNativeAd(params, callback);
            }
        });
    }
}
