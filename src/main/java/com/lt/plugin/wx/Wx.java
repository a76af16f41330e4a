/*
 * Builds WeChat OpenSDK requests (share, login, subscribe message, mini program launch, customer
 * service chat, pay) from plugin data objects and sends them through an IWXAPI from getApi. getApi
 * caches one instance per app id and leaves only the last one chosen registered. Before each send,
 * the caller's callback is stored through WxActivity.setCallback under a fixed key such as
 * "cb_Login". A false return from sendReq only shows a toast. Most entry points go through
 * getInstalledApi, which reports missing setup or a missing WeChat app to the callback with code
 * 100. share uses getApi directly and returns silently when it gets null.
 */
package com.lt.plugin.wx;

import android.content.Context;
import android.text.TextUtils;

import com.lt.plugin.IWx;
import com.bravavik.android.e7.a;
import com.bravavik.android.e7.b;
import com.bravavik.android.e7.c;
import com.bravavik.android.e7.e;
import com.bravavik.android.core.Json;
import com.bravavik.android.t6.d;
import com.bravavik.android.t6.x0;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class Wx implements IWx {
    public static String payRespAction;
    /**
     * Keyed by app id and static, so every Wx instance shares the same cached APIs.
     */
    public static final Map<String, IWXAPI> apiMap = new HashMap<>(2);

    @Override
    public void share(com.bravavik.android.e7.d share, Context context, d<Integer, String> callback) {
        IWXAPI api = getApi(context, null);
        if (api == null) return;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is made unique per millisecond from the current time.
        req.transaction = "ltapp" + System.currentTimeMillis();
        // A true flag sends to the timeline scene, and false sends to a chat session.
        req.scene = share.ʻ ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WXMediaMessage.IMediaObject obj;
        Object data = share.ʿ;
        // The data's type picks the media object. An unknown type returns before any send, and the
        // callback is neither stored nor called.
        if (data instanceof com.bravavik.android.e7.d.d_2) {
            com.bravavik.android.e7.d.d_2 text = (com.bravavik.android.e7.d.d_2) share.ʿ;
            WXTextObject textObj = new WXTextObject();
            obj = textObj;
            textObj.text = text.ʻ;
        } else if (data instanceof com.bravavik.android.e7.d.f) {
            com.bravavik.android.e7.d.f url = (com.bravavik.android.e7.d.f) share.ʿ;
            WXWebpageObject webpage = new WXWebpageObject();
            obj = webpage;
            webpage.webpageUrl = url.ʻ;
        } else if (data instanceof com.bravavik.android.e7.d.a) {
            com.bravavik.android.e7.d.a image = (com.bravavik.android.e7.d.a) share.ʿ;
            WXImageObject imageObj = new WXImageObject();
            obj = imageObj;
            imageObj.imageData = image.ʻ;
        } else if (data instanceof com.bravavik.android.e7.d.c) {
            com.bravavik.android.e7.d.c music = (com.bravavik.android.e7.d.c) share.ʿ;
            WXMusicObject musicObj = new WXMusicObject();
            obj = musicObj;
            musicObj.musicUrl = music.ʼ;
            // The same URLs serve both the normal and the low-bandwidth fields.
            musicObj.musicLowBandUrl = music.ʼ;
            musicObj.musicDataUrl = music.ʻ;
            musicObj.musicLowBandDataUrl = music.ʻ;
            musicObj.songLyric = music.ʾ;
            musicObj.songAlbumUrl = music.ʽ;
        } else if (data instanceof com.bravavik.android.e7.d.e) {
            com.bravavik.android.e7.d.e video = (com.bravavik.android.e7.d.e) share.ʿ;
            WXVideoObject videoObj = new WXVideoObject();
            obj = videoObj;
            videoObj.videoUrl = videoObj.videoLowBandUrl = video.ʻ;
        } else if (data instanceof com.bravavik.android.e7.d.b) {
            com.bravavik.android.e7.d.b miniprogram = (com.bravavik.android.e7.d.b) share.ʿ;
            WXMiniProgramObject o = new WXMiniProgramObject();
            obj = o;
            o.webpageUrl = miniprogram.ʻ;
            o.miniprogramType = miniprogram.ʼ;
            o.userName = miniprogram.ʽ;
            o.path = miniprogram.ʾ;
            o.withShareTicket = miniprogram.ʿ;
            // Mini program cards always go to a chat session, which overrides the scene chosen
            // above.
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            return;
        }

        WXMediaMessage msg = new WXMediaMessage(obj);
        req.message = msg;
        msg.title = share.ʼ;
        msg.description = share.ʽ;
        if (share.ʾ != null) {
            msg.setThumbImage(share.ʾ);
        }

        // The callback is stored before sendReq, so it is in place when the send happens.
        WxActivity.setCallback("cb_Share", callback);
        if (!api.sendReq(req)) {
            x0.ʻ(context, R.string.p_wx_send_failed);
        }
    }

    @Override
    public void login(Context context, d<Integer, String> callback) {
        IWXAPI api = getInstalledApi(context, null, callback);
        if (api == null) return;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds is used as the state value.
        req.state = String.valueOf(System.currentTimeMillis());
        WxActivity.setCallback("cb_Login", callback);
        if (!api.sendReq(req)) {
            x0.ʻ(context, R.string.p_wx_send_failed);
        }
    }

    @Override
    public void subscribeMsg(e subscribeMessageMiniProgram, Context context, d<Integer, String> callback) {
        IWXAPI api = getInstalledApi(context, null, callback);
        if (api == null) return;
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.templateID = subscribeMessageMiniProgram.ʻ;
        req.scene = subscribeMessageMiniProgram.ʼ;
        req.reserved = "";

        WxActivity.setCallback("cb_SubscribeMsg", callback);
        if (!api.sendReq(req)) {
            x0.ʻ(context, R.string.p_wx_send_failed);
        }
    }

    @Override
    public void launchMiniProgram(a launchMiniProgram, Context context, d<Integer, String> callback) {
        IWXAPI api = getInstalledApi(context, null, callback);
        if (api == null) return;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = launchMiniProgram.ʻ;
        req.path = launchMiniProgram.ʼ;
        // Types outside 0..2 fall back to 0: 5 becomes 0, and 2 stays 2.
        req.miniprogramType = launchMiniProgram.ʽ < 0 || launchMiniProgram.ʽ > 2 ? 0 : launchMiniProgram.ʽ;

        WxActivity.setCallback("cb_LaunchMiniProgram", callback);
        if (!api.sendReq(req)) {
            x0.ʻ(context, R.string.p_wx_send_failed);
        }
    }

    @Override
    public void openCustomerServiceChat(b openMiniProgramCustomService, Context context, d<Integer, String> callback) {
        IWXAPI wxapi = getInstalledApi(context, null, callback);
        if (wxapi == null) return;
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = openMiniProgramCustomService.ʻ;
        req.url = openMiniProgramCustomService.ʼ;
        WxActivity.setCallback("cb_OpenCustomerServiceChat", callback);
        if (!wxapi.sendReq(req)) {
            x0.ʻ(context, R.string.p_wx_send_failed);
        }
    }

    @Override
    public void pay(c payInfo, Context context, d<Integer, String> callback) {
        // The pay request's own app id is passed in, so that id becomes the registered instance
        // and WxActivity.appId.
        IWXAPI api = getInstalledApi(context, payInfo.ʻ, callback);
        if (api == null) return;
        PayReq req = new PayReq();
        req.appId = payInfo.ʻ;
        req.partnerId = payInfo.ʼ;
        req.prepayId = payInfo.ʽ;
        req.nonceStr = payInfo.ʾ;
        req.timeStamp = payInfo.ˆ;
        req.packageValue = payInfo.ʿ;
        req.sign = payInfo.ˈ;
        /*微信支付回调*/
        req.extData = "wxPay";
        WxActivity.setCallback("cb_Pay", callback);
        if (!api.sendReq(req)) {
            x0.ʻ(context, R.string.p_wx_send_failed);
        }
    }

    @Override
    public boolean isWxInstalled(Context context) {
        IWXAPI api = getApi(context, null);
        // False when no API could be obtained, as well as when the app is absent.
        return api != null && api.isWXAppInstalled();
    }

    @Override
    public String getPayRespAction() {
        // This reads the value getApi sets on its first call with a context, for example a package
        // com.example.app gives com.example.app.WX_PAY_RESP. It stays null before that.
        return WxActivity.payRespAction;
    }

    public static IWXAPI getApi(Context context, String appID) {
        String id = appID;
        // A null or empty id falls back to the built-in id.
        if (TextUtils.isEmpty(id)) {
            id = "YOUR_WX_APP_ID";
        }
        if (TextUtils.isEmpty(id)) return null;
        // With no context, only the cache is consulted; nothing is created or registered.
        if (context == null) {
            return apiMap.get(id);
        }
        if (WxActivity.payRespAction == null) {
            WxActivity.payRespAction = context.getPackageName() + ".WX_PAY_RESP";
        }
        //注册前先注销所有已注册的实例
        // Every cached instance is unregistered before registering, so only the chosen id stays
        // registered. Instances remain cached.
        for (IWXAPI api : apiMap.values()) api.unregisterApp();
        // A cached instance is reused; otherwise a new one is made with the application context.
        IWXAPI api = apiMap.containsKey(id) ? apiMap.get(id) : WXAPIFactory.createWXAPI(context.getApplicationContext(), id, false);
        // On success the id becomes WxActivity.appId and the instance is cached. On failure a
        // toast is shown, null is returned, and a newly created instance is not cached.
        if (api != null && api.registerApp(id)) {//以微信-AppID注册到微信
            WxActivity.appId = id;
            apiMap.put(id, api);
            return api;
        } else {
            Json.showToast(context, "微信 " + appID + " 注册失败");
        }
        return null;
    }

    /**
     * Callers get null both when no API exists and when WeChat is not installed; each case shows a
     * toast and calls back with 100 and the message.
     */
    public final IWXAPI getInstalledApi(Context context, String appId, d<Integer, String> callback) {
        IWXAPI api = getApi(context, appId);
        if (api == null) {
            String msg = context.getString(R.string.p_wx_no_config);
            Json.showToast(context, msg);
            if (callback != null) {
                callback.ʻ(100, msg);
            }
            return null;
        }
        if (!api.isWXAppInstalled()) {
            String msg = context.getString(R.string.p_wx_not_install);
            Json.showToast(context, msg);
            if (callback != null) {
                callback.ʻ(100, msg);
            }
            return null;
        }
        return api;
    }
}
