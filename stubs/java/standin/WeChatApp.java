package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Stand-in for the WeChat app's side of the OpenSDK exchange: it answers a request with the
 * intent WeChat would send to the app's wxapi entry activity (through the OpenSDK's own channel);
 * a subscribe result goes as a message to show, its ext carrying the result, as the OpenSDK reads it.
 * The caller starts that activity. Requests that the OpenSDK sends as a query to WeChat's
 * provider (mini program, subscribe message, customer service) are kept by {@link Provider}.
 */
public class WeChatApp {
    public static final String PACKAGE = "com.tencent.mm";
    public static final String PROVIDER = "com.tencent.mm.sdk.comm.provider";

    /** WeChat's request provider: it keeps the last request it was sent and answers no rows. */
    public static class Provider extends ContentProvider {
        public static String lastRequest;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            lastRequest = uri.getLastPathSegment() + " " + Arrays.toString(selectionArgs);
            return null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The WeChat app's meta-data that tells the OpenSDK which API level it supports and where pay requests go. */
    public static Bundle metaData() {
        Bundle metaData = new Bundle();
        metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", com.tencent.mm.opensdk.constants.Build.SDK_INT);
        metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", PACKAGE + ".plugin.base.stub.WXPayEntryActivity");
        return metaData;
    }

    public static Intent answer(final Context app, String appId, BaseResp resp, String entryActivity) {
        final Intent[] sent = new Intent[1];
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        };
        Bundle bundle = new Bundle();
        if (resp instanceof SubscribeMessage.Resp) {
            subscribeResult((SubscribeMessage.Resp) resp).toBundle(bundle);
        } else {
            resp.toBundle(bundle);
        }
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi." + entryActivity;
        args.content = "weixin://sendresp?appid=" + appId;
        args.bundle = bundle;
        args.launchMode = 0;
        MMessageActV2.send(weChat, args);
        return sent[0].putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    private static ShowMessageFromWX.Req subscribeResult(SubscribeMessage.Resp resp) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = Uri.parse("weixin://subscribemessage").buildUpon()
                .appendQueryParameter("wx_internal_resptype", "subscribemessage")
                .appendQueryParameter("ret", String.valueOf(resp.errCode))
                .appendQueryParameter("openid", resp.openId)
                .appendQueryParameter("template_id", resp.templateID)
                .appendQueryParameter("scene", String.valueOf(resp.scene))
                .appendQueryParameter("action", resp.action)
                .appendQueryParameter("reserved", resp.reserved)
                .toString();
        return req;
    }
}
