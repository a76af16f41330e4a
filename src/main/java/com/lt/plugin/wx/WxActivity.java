/*
 * Each intent, whether it starts the activity or reaches a running one, goes to the WeChat API got
 * for the static appId, and the activity then finishes. WeChat calls back onResp, which maps the
 * answer's command type to a fixed cb_ key, takes that key's callback out of the static map and
 * calls it. setCallback must run before the answer arrives, or the answer goes unheard.
 */
package com.lt.plugin.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravavik.android.core.Json;
import com.bravavik.android.t6.d;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives WeChat's answers (through the app's wxapi entry activities, which extend it) and hands
 * each to the callback stored under its cb_* key, as the errCode and the answer as JSON. A pay
 * answer is also broadcast under payRespAction.
 */
public class WxActivity extends Activity implements IWXAPIEventHandler {
    public static String payRespAction;
    /** The app id last registered with WeChat. */
    public static String appId;
    /**
     * Static and shared by every instance. Calling setCallback again with the same key replaces
     * the earlier callback, so only the latest request of each kind is answered.
     */
    private static final Map<String, d<Integer, String>> callbacks = new HashMap<>();

    public static void setCallback(String key, d<Integer, String> callback) {
        callbacks.put(key, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = Wx.getApi(this, appId);
        if (api != null) {
            api.handleIntent(intent, this);
        }
        // Finishes even when no API comes back; the intent is then dropped without being handled.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String key;
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                key = "cb_Share";
                break;
            case ConstantsAPI.COMMAND_SENDAUTH:
                key = "cb_Login";
                break;
            case ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE:
                key = "cb_SubscribeMsg";
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                key = "cb_LaunchMiniProgram";
                break;
            case ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT:
                key = "cb_OpenCustomerServiceChat";
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                key = "cb_Pay";
                // setPackage keeps the broadcast inside this app, and it goes out before the
                // cb_Pay callback runs.
                sendBroadcast(new Intent(payRespAction).setPackage(getPackageName()).putExtra("errCode", resp.errCode));
                break;
            default:
                return;
        }
        // Removing the callback instead of reading it makes each one fire at most once, so a
        // second answer of the same type finds nothing. Types not listed return above and leave
        // the map untouched.
        d<Integer, String> callback = callbacks.remove(key);
        if (callback != null) {
            callback.ʻ(resp.errCode, Json.toJson(resp));
        }
    }
}
