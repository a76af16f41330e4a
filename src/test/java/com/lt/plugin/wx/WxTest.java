/*
 * Tests the Wx plugin's login, subscribe and pay calls with WeChat simulated through WeChatApp.
 * installWeChat registers a package carrying WeChatApp's metadata, and WeChatApp.answer builds the
 * intents used to start WXEntryActivity and WXPayEntryActivity. Each test calls a Wx method,
 * inspects the request intent or provider call it produced, then starts an entry activity from an
 * answer intent. It then checks the code and JSON string that reach the callback. Wx.apiMap is
 * cleared before every test so an API object created by an earlier test is not reused.
 */
package com.lt.plugin.wx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.Intent;

import com.mob.adsdk.wxapi.WXEntryActivity;
import com.mob.adsdk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.WeChatApp;

@RunWith(RobolectricTestRunner.class)
public class WxTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();
    private final Wx wx = new Wx();

    @Before
    public void freshApis() {
        Wx.apiMap.clear();
    }

    /**
     * The package is registered under WeChatApp.PACKAGE with its metadata. Without this, login
     * answers 100.
     */
    private void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = WeChatApp.PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = WeChatApp.PACKAGE;
        info.applicationInfo.metaData = WeChatApp.metaData();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void loginWithoutWeChatAnswers100() {
        // No package is installed, so login answers code 100 with its message right away.
        wx.login(app, (code, msg) -> answers.add(code + " " + msg));
        assertEquals("100 没有安装微信", answers.get(0));
    }

    @Test
    public void loginGoesToWeChatAndItsAnswerReachesTheCallback() {
        installWeChat();
        wx.login(app, (code, msg) -> answers.add(code + " " + msg));
        Intent request = shadowOf(app).getNextStartedActivity();
        // The outgoing auth request must ask for scope snsapi_userinfo.
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c1";
        // Starting WXEntryActivity with the answer for WxActivity.appId delivers the response. The
        // callback gets code 0 and JSON with code c1, authResult false and errCode 0.
        Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answer(app, WxActivity.appId, resp, "WXEntryActivity")).setup();
        assertEquals("0 {\"code\":\"c1\",\"authResult\":false,\"errCode\":0}", answers.get(0));
    }

    @Test
    public void subscribeResultReachesTheSubscribeCallback() {
        installWeChat();
        // The provider at WeChatApp.PROVIDER keeps the last request it received, which is compared
        // as a string.
        Robolectric.setupContentProvider(WeChatApp.Provider.class, WeChatApp.PROVIDER);
        com.bravavik.android.e7.e subscribe = new com.bravavik.android.e7.e();
        // Only the value t1 is set on this request, and the recorded provider call must contain it
        // among the fixed arguments.
        subscribe.ʻ = "t1";
        wx.subscribeMsg(subscribe, app, (code, msg) -> answers.add(code + " " + msg));
        assertEquals("openTypeWebview [YOUR_WX_APP_ID, 1, 0, t1, ]", WeChatApp.Provider.lastRequest);
        SubscribeMessage.Resp resp = new SubscribeMessage.Resp();
        resp.openId = "o1";
        resp.templateID = "t1";
        resp.action = "reject";
        resp.reserved = "";
        Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.answer(app, WxActivity.appId, resp, "WXEntryActivity")).setup();
        assertEquals("0 {\"templateID\":\"t1\",\"scene\":0,\"action\":\"reject\",\"reserved\":\"\",\"errCode\":0,\"openId\":\"o1\"}", answers.get(0));
    }

    @Test
    public void payRegistersTheOrdersAppIdAndBroadcastsTheAnswer() {
        installWeChat();
        com.bravavik.android.e7.c order = new com.bravavik.android.e7.c();
        // The first value set on the order must become WxActivity.appId, and the third must travel
        // in the request intent as _wxapi_payreq_prepayid.
        order.ʻ = "wxpay0001";
        order.ʼ = "partner1";
        order.ʽ = "prepay1";
        order.ʾ = "nonce1";
        order.ʿ = "Sign=WXPay";
        order.ˆ = "1412000000";
        order.ˈ = "sign1";
        wx.pay(order, app, (code, msg) -> answers.add(code + " " + msg));
        assertEquals("wxpay0001", WxActivity.appId);
        assertEquals("prepay1", shadowOf(app).getNextStartedActivity().getStringExtra("_wxapi_payreq_prepayid"));
        PayResp resp = new PayResp();
        resp.errCode = -2;
        // A PayResp with errCode -2 must answer code -2 with JSON errCode -2. The last broadcast
        // sent must then use getPayRespAction as its action.
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.answer(app, WxActivity.appId, resp, "WXPayEntryActivity")).setup();
        assertEquals("-2 {\"errCode\":-2}", answers.get(0));
        assertEquals(wx.getPayRespAction(), shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }
}
