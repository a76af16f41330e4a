package com.fn.wechat.open;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's way into WeChat, over the WeChat OpenSDK: one API registered with the app id, and
 * the opening of a mini program.
 */
public class FnWeChatApi {
    public static IWXAPI api;

    public static IWXAPI getInstance(Context context, String appId) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    /** Opens the mini program {wx_mini_id} at {url}, of {type} (0 release, 1 test, 2 preview). */
    public static void openMini(JSONObject json, IFnWeChatListener listener) throws JSONException {
        WXLaunchMiniProgram.Req request = new WXLaunchMiniProgram.Req();
        request.userName = json.getString("wx_mini_id");
        request.path = json.getString("url");
        request.miniprogramType = json.getInt("type");
        boolean sent = api != null && api.sendReq(request);
        if (listener != null) {
            listener.onOpenMini(sent);
        }
    }
}
