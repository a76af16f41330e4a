/*
 * Runs an Alipay authorization for a plugin call. The JSON arguments are mapped to a model holding
 * authInfo, and AuthTask.authV2 runs on a new thread. Its result map goes back through the
 * callback: as success only when resultStatus equals "9000", and otherwise as error code 2
 * carrying the whole map as JSON.
 */
package com.lt.plugin.alipaylogin;

import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.lt.plugin.ActivityBase;
import com.bravavik.android.plugin2.AuthPluginModel;
import com.bravavik.android.core.Callback;
import com.bravavik.android.core.Json;
import com.bravavik.android.core.Plugin;
import com.bravavik.android.core.Result;

import java.util.Map;

import org.json.JSONObject;

public class AlipayLogin implements Plugin {

    public void alipayLogin(JSONObject args, ActivityBase activity, Callback callback) {
        AuthPluginModel model = Json.fromJson(args.toString(), AuthPluginModel.class);
        // An unparseable argument object ends the call without any reply, so the callback is never
        // invoked.
        if (model == null) {
            return;
        }
        if (TextUtils.isEmpty(model.authInfo)) {
            Result.reply(1, "缺少 authInfo", callback);
            return;
        }

        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(model.authInfo, true);
                if (result != null && "9000".equals(result.get("resultStatus"))) {
                    Result.reply(result, callback);
                } else {
                    Result.reply(2, Json.toJson(result), callback);
                }
            }
        };

        // The authorization runs on its own thread, so the reply is sent from that worker thread,
        // not from the caller's.
        new Thread(authRunnable).start();
    }
}
