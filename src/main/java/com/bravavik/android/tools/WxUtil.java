package com.bravavik.android.tools;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bravavik.android.common.AppContext2;

/** Whether an ad may open a WeChat mini program: the app has a WeChat app id and WeChat is installed. */
public class WxUtil {

    public static boolean isSupportWx(String wxAppId) {
        if (TextUtils.isEmpty(wxAppId)) {
            return false;
        }
        try {
            AppContext2.getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
