/*
 * Builds ad requests, sends them to an ad API and turns the reply into an AdEntity for the caller.
 * One shared instance holds the request state. init fills apiUrl, mediaInfo and deviceInfo once,
 * and requestAd rebuilds networkInfo on each call, so init must run before any requestAd.
 * requestAd sends the pos, media, device, network and optional geo objects as JSON form fields to
 * apiUrl and reports through AdCallback. On a code-0 reply, adType picks one build method. Each
 * build method reads the first ad of the requested slot and copies it field by field with the
 * shared fillBase, fillExtra and fillTracking helpers.
 */
package com.bravavik.android.adrequest;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.bravavik.android.bean.AdResponse;
import com.bravavik.android.bean.DeviceInfo;
import com.bravavik.android.bean.GeoInfo;
import com.bravavik.android.bean.MediaInfo;
import com.bravavik.android.bean.NetworkInfo;
import com.bravavik.android.bean.PosInfo;
import com.bravavik.android.bean.ValueUtil;
import com.bravavik.android.config.UrlConfig;
import com.bravavik.android.log.Logger;
import com.bravavik.android.network.NetworkUtil;
import com.google.gson.Gson;
import com.bravavik.android.util.DeviceUtil;
import com.bravavik.android.tools.LocationUtil;
import com.bravavik.android.utils.DisplayUtils;
import com.bravavik.android.tools.WxUtil;

import adsdk.device.DeviceMark;
import sdk.ad.AdEntity;
import adsdk.track.TrackingInfo;
import news.http.HttpClient;
import news.http.HttpParams;
import news.http.Request;
import news.http.Response;
import news.http.ResponseCallback;

/**
 * 请求广告
 *
 */
public class AdRequester {

    /**
     * Holder-class singleton: instance is created when SingletonHolder is first initialised, which
     * happens on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final AdRequester instance = new AdRequester();

        public static AdRequester getInstance() {
            return instance;
        }
    }

    /**
     * Endpoint set by buildApiUrl; requestAd posts to it, so it stays null until init or
     * buildApiUrl has run.
     */
    public String apiUrl;
    /**
     * Serialised into the media field of every request; set once by initMediaAndDevice.
     */
    public MediaInfo mediaInfo;

    /**
     * Serialised into the device field; requestAd also reads its IMEI, OAID and Android ID to
     * decide whether a request may be sent at all.
     */
    public DeviceInfo deviceInfo;
    /**
     * Rebuilt by initNetwork at the start of each requestAd, so carrier and IP reflect the moment
     * of that request.
     */
    public NetworkInfo networkInfo;

    public static AdRequester getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Sets up the endpoint and the media and device data that every later requestAd reuses; call
     * it once before requesting.
     */
    public void init(Context context, String uuid, String oaid, String appId) {
        buildApiUrl(uuid);
        initMediaAndDevice(context, oaid, appId);

    }

    public final String buildApiUrl(String uuid) {
        String requestUrl = UrlConfig.getInstance().getFallbackUrl() + "/api/v2?api_version=2.0";
        if (WxUtil.isSupportWx(uuid)) {
            requestUrl += "&support_wx=1";
        }
        apiUrl = requestUrl;
        return apiUrl;
    }

    /**
     * Replaces mediaInfo and deviceInfo with new objects, so calling it again discards any earlier
     * values.
     */
    public final void initMediaAndDevice(Context context, String oaid, String appId) {
        // 设置media
        mediaInfo = new MediaInfo();
        mediaInfo.setId(oaid);
        mediaInfo.setPackageName(context.getPackageName());
        // 设置device
        deviceInfo = new DeviceInfo();
        deviceInfo.setOs("android");
        deviceInfo.setOsVersion(android.os.Build.VERSION.RELEASE);
        // An empty build model or manufacturer is sent as unknown rather than blank.
        deviceInfo.setModel(TextUtils.isEmpty(android.os.Build.MODEL) ? "unknown" : android.os.Build.MODEL);
        deviceInfo.setManufacturer(TextUtils.isEmpty(android.os.Build.MANUFACTURER) ? "unknown" : android.os.Build.MANUFACTURER);
        // Device type code is 1 when DeviceUtil.isTablet holds, else 2 when DeviceUtil.isTv holds,
        // else 0; the tablet check wins if both would match.
        if (DeviceUtil.isTablet(context)) {
            deviceInfo.setDeviceType(1);
        } else if (DeviceUtil.isTv()) {
            deviceInfo.setDeviceType(2);
        } else {
            deviceInfo.setDeviceType(0);
        }

        deviceInfo.setScreenWidth(DisplayUtils.getScreenWidth(context));
        deviceInfo.setScreenHeight(DisplayUtils.getScreenHeight(context));
        // Orientation is sent as 0 in portrait and 90 otherwise.
        deviceInfo.setOrientation(DisplayUtils.isPortrait(context) ? 0 : 90);
        // IMEI and appId are set only when non-empty, so a missing value leaves that field
        // untouched instead of writing an empty string.
        if (!TextUtils.isEmpty(DeviceUtil.getImei(context))) {
            deviceInfo.setImei(DeviceUtil.getImei(context));
        }
        if (!TextUtils.isEmpty(appId)) {
            deviceInfo.setAppId(appId);
        }
        deviceInfo.setAndroidId(DeviceUtil.getAndroidId(context));

        // Each mark is read in its own try, so any Throwable from one is logged and leaves only
        // that mark unset, without stopping init or the other mark.
        try {
            deviceInfo.setUpdateMark(DeviceMark.getUpdate());
        } catch (Throwable e) {
            Logger.error("adsdk", "setUpdate_mark error " + e.getMessage());
        }
        try {
            deviceInfo.setBootMark(DeviceMark.getBoot());
        } catch (Throwable e) {
            Logger.error("adsdk", "setBoot_mark error " + e.getMessage());

            e.printStackTrace();
        }
    }

    /**
     * MCC and MNC pass through ValueUtil.format before being stored; the connection type and IP
     * are stored as returned.
     */
    public final void initNetwork(Context context) {
        networkInfo = new NetworkInfo();
        networkInfo.setMcc(ValueUtil.format(NetworkUtil.getMcc(context)));
        networkInfo.setMnc(ValueUtil.format(NetworkUtil.getMnc(context)));
        networkInfo.setConnectionType(DeviceUtil.getNetworkType(context));
        networkInfo.setIp(NetworkUtil.getIpAddress());
    }

    /**
     * 内容广告请求
     *
     * @param context
     * @param slotId           slotid
     * @param adType           广告类型
     * @param adWidth          请求的广告图片宽度
     * @param adHeight         请求的广告图片高度
     * @param requestAdNumbers 一次性请求多个广告个数
     * @param callback
     */
    public void requestAd(final Context context, final String slotId, final int adType, int adWidth, int adHeight, int requestAdNumbers, final AdCallback callback) {
        // Precondition: at least one of IMEI, OAID or Android ID must be non-empty, otherwise
        // error 99996 is reported and nothing is sent. deviceInfo must already exist from init.
        if (TextUtils.isEmpty(deviceInfo.getImei()) && TextUtils.isEmpty(deviceInfo.getOaid()) && TextUtils.isEmpty(deviceInfo.getAndroidId())) {
            callback.onError(99996, "无法获取设备id");
            return;
        }
        HttpClient httpClient = HttpClient.getInstance();
        HttpParams params = new HttpParams();

        // 设置pos
        PosInfo pos = new PosInfo();
        try {
            // The slot id must parse as a long; text such as 12ab fails and ends the call with
            // error 99997 before any network work.
            pos.setSlotId(Long.parseLong(slotId));
        } catch (NumberFormatException e) {
            callback.onError(99997, "传递的参数异常");
            return;
        }
        pos.setWidth(adWidth);
        pos.setHeight(adHeight);
        pos.setAdCount(requestAdNumbers);
        // 设置network
        initNetwork(context);

        // Each part goes in its own form field as JSON text, taken from the objects as they stand
        // at this moment.
        params.put("pos", new Gson().toJson(pos));
        params.put("media", new Gson().toJson(mediaInfo));
        params.put("device", new Gson().toJson(deviceInfo));
        params.put("network", new Gson().toJson(networkInfo));

        // The geo field is added only when a last known location exists.
        Location location = LocationUtil.getLastLocation(context);
        if (location != null) {
            GeoInfo geo = new GeoInfo();
            // Coordinates are sent as integer micro-degrees, for example a latitude of 12.5 times
            // 1e6 becomes 12500000.
            geo.setLatitude((int) (location.getLatitude() * 1e6));
            geo.setLongitude((int) (location.getLongitude() * 1e6));
            geo.setAccuracy(location.getAccuracy());
            params.put("geo", new Gson().toJson(geo));
        }

        // Results reach the callback as onSuccess, or as onError with one of these codes: 99999 on
        // transport failure, 99998 on an unsuccessful response, 99996 on an empty body, 99995 on
        // any exception while building the entity, or the server's own code and message when that
        // code is not 0.
        httpClient.post(apiUrl, params, new ResponseCallback<AdResponse>() {
            @Override
            public void onResponse(Request call, Response<AdResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        AdResponse resp = response.getBody();
                        if (resp == null) {
                            callback.onError(99996, response.getMessage());
                            return;
                        }
                        if (resp.getCode() == 0) {
                            AdEntity adEntity = new AdEntity();
                            ;
                            // An adType outside the listed cases keeps the empty AdEntity created
                            // above, and onSuccess still receives it.
                            switch (adType) {
                                case 201://插屏
                                    adEntity = getInteractionAd(AdRequester.this, resp, slotId);
                                    break;
                                case 203://信息流
                                    adEntity = getFeedAd(AdRequester.this, resp, slotId);
                                    break;
                                case 202://开屏
                                    adEntity = getSplashAd(AdRequester.this, resp, slotId);
                                    break;
                                case 207://banner
                                    adEntity = getStandardAd(AdRequester.this, resp, slotId);
                                    break;
                                case 205://视频
                                    adEntity = getVideoAd(AdRequester.this, resp, slotId);
                                    break;
                            }
                            callback.onSuccess(adEntity);
                        } else {
                            callback.onError(resp.getCode(), resp.getMessage());
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        callback.onError(99995, throwable.getMessage());
                    }
                } else {
                    callback.onError(99998, response.getMessage());
                }
            }

            @Override
            public void onFailure(Request call, Throwable t) {
                callback.onError(99999, "网络请求异常");
            }
        });
    }


    /**
     * Static entry that delegates to buildInteractionAd on the given requester; each of the other
     * static get methods delegates to its build method the same way.
     */
    public static AdEntity getInteractionAd(AdRequester requester, AdResponse response, String slot_id) {
        return requester.buildInteractionAd(response, slot_id);
    }

    /**
     * Only the first ad of the slot keyed by slot_id is used; any further ads in the reply are
     * ignored.
     */
    public final AdEntity buildInteractionAd(AdResponse response, String slot_id) {
        AdEntity data = new AdEntity();
        AdResponse.Slot responseData = response.getSlots().get(slot_id);
        AdResponse.Slot.Ad object = responseData.getAds().get(0);
        fillBase(data, object);
        fillExtra(data, object);

        // 素材类型 7、24 不设置素材地址
        switch (object.getMaterialType()) {
            case 7:
            case 24:
                break;
            // For other material types the material URL wins; if it is empty, the image URL takes
            // its place together with the image size.
            default:
                if (!TextUtils.isEmpty(object.getMaterialUrl())) {
                    data.setMaterialUrl(object.getMaterialUrl());
                } else {
                    data.setMaterialUrl(object.getImageUrl());
                    data.setImageWidth(object.getImageWidth());
                    data.setImageHeight(object.getImageHeight());
                }
                break;
        }
        // Button text, click URL and trackers are copied for every material type, including 7 and
        // 24.
        data.setButtonText(object.getButtonText());
        data.setClickUrl(object.getClickUrl());
        fillTracking(object, data);
        return data;
    }


    public static AdEntity getFeedAd(AdRequester requester, AdResponse response, String slot_id) {
        return requester.buildFeedAd(response, slot_id);
    }

    /**
     * Copies the material URL and the image URL unconditionally, with no choice by material type.
     */
    public final AdEntity buildFeedAd(AdResponse response, String slot_id) {
        AdEntity data = new AdEntity();
        AdResponse.Slot responseData = response.getSlots().get(slot_id);
        AdResponse.Slot.Ad object = responseData.getAds().get(0);
        fillBase(data, object);
        fillExtra(data, object);
        data.setMaterialUrl(object.getMaterialUrl());
        data.setImageUrl(object.getImageUrl());
        data.setImageWidth(object.getImageWidth());
        data.setImageHeight(object.getImageHeight());
        data.setButtonText(object.getButtonText());
        data.setClickUrl(object.getClickUrl());
        fillTracking(object, data);
        return data;
    }


    public static AdEntity getStandardAd(AdRequester requester, AdResponse response, String slot_id) {
        return requester.buildStandardAd(response, slot_id);
    }

    public final AdEntity buildStandardAd(AdResponse response, String slot_id) {
        AdEntity data = new AdEntity();
        AdResponse.Slot responseData = response.getSlots().get(slot_id);
        AdResponse.Slot.Ad object = responseData.getAds().get(0);
        fillBase(data, object);
        fillExtra(data, object);

        // 按素材类型填充素材字段
        switch (object.getMaterialType()) {
            case 7:
            case 24:
                break;
            // Type 11 carries image and material URLs plus image size, type 20 only the video URL,
            // and types 7 and 24 no media; every other type gets the image URL and size.
            case 11:
                data.setImageUrl(object.getImageUrl());
                data.setMaterialUrl(object.getMaterialUrl());
                data.setImageWidth(object.getImageWidth());
                data.setImageHeight(object.getImageHeight());
                break;
            case 20:
                data.setVideoUrl(object.getVideoUrl());
                break;
            default:
                data.setImageUrl(object.getImageUrl());
                data.setImageWidth(object.getImageWidth());
                data.setImageHeight(object.getImageHeight());
                break;
        }

        data.setButtonText(object.getButtonText());
        data.setClickUrl(object.getClickUrl());
        fillTracking(object, data);
        return data;
    }

    public static AdEntity getSplashAd(AdRequester requester, AdResponse response, String slot_id) {
        return requester.buildSplashAd(response, slot_id);
    }

    /**
     * Splash entities take the ad's image URL as the splash image and get no button text or click
     * URL here, though fillExtra may still copy the click URL into downloadUrl.
     */
    public final AdEntity buildSplashAd(AdResponse response, String slot_id) {
        AdEntity data = new AdEntity();
        AdResponse.Slot responseData = response.getSlots().get(slot_id);
        AdResponse.Slot.Ad object = responseData.getAds().get(0);
        fillBase(data, object);
        fillExtra(data, object);
        data.setSplashImageUrl(object.getImageUrl());
        fillTracking(object, data);
        return data;
    }


    /**
     * Copies the type, id, text, icon and pricing fields used by every ad format.
     */
    public final void fillBase(AdEntity data, AdResponse.Slot.Ad object) {
        data.setMaterialType(object.getMaterialType());
        data.setAdId(object.getAdId());
        data.setAdId(object.getCreativeId());
        data.setTitle(object.getTitle());
        data.setDescription(object.getDescription());
        data.setIconUrl(object.getIconUrl());
        data.setPrice(object.getPrice());
        data.setEcpm(object.getEcpm());
    }

    /**
     * Wraps the ad's four tracker lists in a new TrackingInfo and attaches it to the entity.
     */
    public final void fillTracking(AdResponse.Slot.Ad object, AdEntity data) {
        TrackingInfo tracking = new TrackingInfo();
        tracking.setImpressionTrackers(object.getImpressionTrackers());
        tracking.setClickTrackers(object.getClickTrackers());
        tracking.setDeeplinkTrackers(object.getDeeplinkTrackers());
        tracking.setDownloadTrackers(object.getDownloadTrackers());
        data.setTracking(tracking);
    }

    /**
     * Copies app and deep-link details. An empty deeplink is skipped, and downloadUrl falls back
     * to the click URL when the download URL is empty, staying unset if both are empty.
     */
    public final void fillExtra(AdEntity data, AdResponse.Slot.Ad object) {
        if (!TextUtils.isEmpty(object.getDeeplink())) {
            data.setDeeplink(object.getDeeplink());
        }
        data.setPackageName(object.getPackageName());
        data.setAppVersion(object.getAppVersion());
        data.setAppIconUrl(object.getAppIconUrl());
        data.setAppName(object.getAppName());
        if (!TextUtils.isEmpty(object.getDownloadUrl())) {
            data.setDownloadUrl(object.getDownloadUrl());
        } else if (!TextUtils.isEmpty(object.getClickUrl())) {
            data.setDownloadUrl(object.getClickUrl());
        }

        data.setAppSize(object.getAppSize());
        data.setDeveloper(object.getDeveloper());
    }

    public static AdEntity getVideoAd(AdRequester requester, AdResponse response, String slot_id) {
        return requester.buildVideoAd(response, slot_id);
    }

    /**
     * Video entities also carry image and material URLs, and their duration and skip time are
     * rescaled below.
     */
    public final AdEntity buildVideoAd(AdResponse response, String slot_id) {
        AdEntity data = new AdEntity();
        AdResponse.Slot responseData = response.getSlots().get(slot_id);
        AdResponse.Slot.Ad object = responseData.getAds().get(0);
        fillBase(data, object);
        fillExtra(data, object);

        data.setVideoUrl(object.getVideoUrl());
        data.setVideoWidth(object.getVideoWidth());
        data.setVideoHeight(object.getVideoHeight());
        data.setButtonText(object.getButtonText());
        data.setClickUrl(object.getClickUrl());
        data.setImageUrl(object.getImageUrl());
        data.setMaterialUrl(object.getMaterialUrl());
        // 毫秒转为秒
        data.setVideoDuration(object.getVideoDuration() / 1000);
        data.setSkipTime(object.getSkipTime() / 1000);
        fillTracking(object, data);
        return data;
    }
}
