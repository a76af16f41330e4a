/*
 * Exposes three methods to JavaScript in a DWebView: opening a payment URL, opening a URL in an
 * external app, and checking whether a package is installed. Each method reads its argument as a
 * JSONObject and moves the Android work onto the UI thread with runOnUiThread, because
 * @JavascriptInterface calls arrive on a WebView background thread. The two URL methods notify
 * FnH5Listener on success and answer the JsCallback only on failure, while checkPackage always
 * answers.
 */
package com.dormelor.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bravavik.android.callback.JsCallback;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * 供h5调用的工具接口
 */
public class ToolApi extends BaseApi {

    /**
     * Used for runOnUiThread, startActivity and package lookups, so it must stay alive while the
     * page can call these methods.
     */
    public Activity activity;
    /**
     * May be null; in that case the report call after a successful launch is skipped.
     */
    public FnH5Listener listener;


    public ToolApi(DWebView webView, Activity activity, FnH5Listener listener) {
        super(activity);
        this.activity=activity;
        this.listener=listener;
    }

    /**
     * 参数 url
     *
     * @param param
     * @param callback
     */
    @JavascriptInterface
    public void aliPay(Object param, JsCallback<String> callback){
        // A param that is not a JSONObject throws ClassCastException here; a missing key yields an
        // empty string.
        String url = ((JSONObject)param).optString("url");
        // An empty url returns without invoking the callback, so the page gets no answer.
        if(TextUtils.isEmpty(url)){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves the system to choose the handling
                    // app from the URI and the browsable category alone.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    activity.startActivity(intent);
                    if (listener != null) {
                        listener.alipayReport();
                    }
                } catch (Exception e) {
                    // startActivity throws when no app handles the URI. The message then goes back
                    // to the page as {"msg": ...} through returnResult.
                    TreeMap<String, String> result = new TreeMap<String, String>();
                    result.put("msg", e.getMessage());
                    returnResult(result, callback);
                }
            }
            });
    }

    /**
     * 调用系统浏览器打开url
     *
     * @param param {'url': String}
     */

     @JavascriptInterface public void openUrl(Object param, JsCallback<String> callback){
         // Same flow as aliPay, but it reports success through openUrlReport.
         String url = ((JSONObject)param).optString("url");
        if(TextUtils.isEmpty(url)){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    activity.startActivity(intent);
                    if (listener != null) {
                        listener.openUrlReport();
                    }
                } catch (Exception e) {
                    TreeMap<String, String> result = new TreeMap<String, String>();
                    result.put("msg", e.getMessage());
                    returnResult(result, callback);
                }
            }
        });



     }

    /**
     * checkPackage 检测指定包是否已安装
     *
     * @param param {'package': String}
     */
    @JavascriptInterface
     public void checkPackage(Object param,JsCallback<String> callback){
         String packageName = ((JSONObject)param).optString("package");
        boolean installed = false;

        if(!TextUtils.isEmpty(packageName)) {
            try {
                // getPackageInfo throws when the package is absent, which leaves installed false.
                // An empty name also gives false, without any lookup.
                activity.getPackageManager().getPackageInfo(packageName, 0);
                installed = true;
            } catch (Exception ignore) {
            }
        }

        // The anonymous Runnable can only read a final copy of the flag.
        final boolean finalInstalled = installed;
        activity.runOnUiThread(new Runnable() {
            @Override public void run() {
                TreeMap<String, Object> result = new TreeMap<String, Object>();
                result.put("installed", finalInstalled);
                JSONObject object = new JSONObject();
                try {
                    for (Map.Entry<String, Object> entry : result.entrySet()) {
                        object.put(entry.getKey(), entry.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Always called, for example with {"installed":true} once the package is found.
                callback.onComplete(object.toString());
            }
        });

     }



}
