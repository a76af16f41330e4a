package com.lt.plugin;

import android.content.Context;

import com.bravavik.android.e7.a;
import com.bravavik.android.e7.b;
import com.bravavik.android.e7.c;
import com.bravavik.android.e7.d;
import com.bravavik.android.e7.e;

/** Stand-in for the host app's WeChat interface, through which it reaches the WeChat plug-in. */
public interface IWx {
    void share(d share, Context context, com.bravavik.android.t6.d<Integer, String> callback);

    void login(Context context, com.bravavik.android.t6.d<Integer, String> callback);

    void subscribeMsg(e subscribe, Context context, com.bravavik.android.t6.d<Integer, String> callback);

    void launchMiniProgram(a launch, Context context, com.bravavik.android.t6.d<Integer, String> callback);

    void openCustomerServiceChat(b chat, Context context, com.bravavik.android.t6.d<Integer, String> callback);

    void pay(c payInfo, Context context, com.bravavik.android.t6.d<Integer, String> callback);

    boolean isWxInstalled(Context context);

    String getPayRespAction();
}
