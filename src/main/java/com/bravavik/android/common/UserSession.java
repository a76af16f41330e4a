package com.bravavik.android.common;

import android.text.TextUtils;

import com.bravavik.android.log.Logger;
import com.bravavik.android.utils.UuidUtils;

/**
 * 用户ID、渠道信息、用户点击时间间隔管理
 * 提供获取设备ID 和 设置获取UserId
 */
public class UserSession {

    /**
     * Empty rather than null, so TextUtils checks and string concatenation never see null.
     */
    public static String userId = "";

    public static String channel = "";

    public static String sessionId = null;

    public static long lastClickTime = 0;

    /**
     * 获取用户id
     *
     * @return 用户id
     */
    public static String getUserId() {

        try {
            IdManager.getInstance().setUserId(channel);
            // With no user id set, the session key stored earlier stays for the fallback below.
            if (!TextUtils.isEmpty(userId)) {
                IdManager.getInstance().setSessionKey(userId);
            }
        } catch (NullPointerException e) {

        }
        Logger.debug("YdSDK-T", "UserId: " + userId + "\nchannel: " + channel);
        // Fallback order: the set userId, then the stored session key, then the generated device
        // id.
        if (TextUtils.isEmpty(userId)) {
            userId = IdManager.getInstance().getSessionKey();
        }
        if (TextUtils.isEmpty(userId)) {
            userId = IdManager.getInstance().getDeviceId();
        }

        Logger.debug("YdSDK-T", "UserId: " + userId + "\nchannel: " + channel);

        return userId;
    }

    /** The id of this run of the app, made on first use. */
    public static String getSessionId() {
        if (sessionId == null) {
            sessionId = UuidUtils.generateUuid();
        }
        return sessionId;
    }

    /**
     * 用以检测短时间的用户点击
     *
     * @return 距上次调用不少于2s时为true
     */
    public static boolean checkClickInterval() {
        // lastClickTime is updated even when false is returned. Calls at 0, 1500 and 3000 ms give
        // true, false, false.
        long curTime = System.currentTimeMillis();
        //如果两次的时间差不小于2s，则为true
        boolean flag = ((curTime - lastClickTime) >= 2000);
        lastClickTime = curTime;
        return flag;
    }

}
