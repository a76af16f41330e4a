/*
 * Keeps the user id, device id and session key in one shared instance, each cached in a field and
 * mirrored under its own KeyValueStore key. Getters read the store only while their field is
 * empty, and setters write field and store together. A missing device id is built from the user
 * id's text before its first "-" plus the first device identifier that isValidId accepts, tagged
 * with a suffix for its source, then saved.
 */
package com.bravavik.android.common;

import android.text.TextUtils;

import com.bravavik.android.util.DeviceUtil;
import com.bravavik.android.storage.KeyValueStore;
import com.bravavik.android.utils.CryptoUtils;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * userId、设备id 的获取与本地存储
 */
public class IdManager {

    public static IdManager getInstance() {
        if (instance == null) {
            synchronized (IdManager.class) {
                if (instance == null) {
                    instance = new IdManager();
                }
            }
        }
        return instance;
    }

    public String userId;

    public String deviceId;

    public String sessionKey;

    public static IdManager instance;

    /**
     * 获取userId
     *
     * @return userId
     */
    public String getUserId() {

        // An empty field sends every call back to the store, so an id set to empty is looked up
        // again on each call.
        if (TextUtils.isEmpty(userId)) {
            userId = KeyValueStore.getInstance().getString("*R93zYH/FutYBB", "");
        }

        return userId;
    }

    /**
     * Example: "0000-0000" is rejected because one match covers the whole string. "a1b0" is
     * accepted because its first match, "0", is only part of it, and "a1b2" because it has none.
     */
    public final boolean isValidId(String id) {
        // 匹配由 0 和 - 组成的片段；整串都由其组成时视为无效
        String regex = "[0-]+";

        //创建 Pattern 给正则表达式进行编译
        Pattern pattern = Pattern.compile(regex);
        //创建 Matcher 给字符串进行校验
        Matcher matcher = pattern.matcher(id);
        while (matcher.find()) { // 没找到匹配时执行不到这里，返回true
            if (TextUtils.isEmpty(matcher.group())) {
                return false;
            }
            if (id.equals(matcher.group())) {
                return false;
            }
            return true;
        }
        return true;

    }

    /**
     * 获取设备id eg：{userId中"-"之前的部分}_xxxxxxydtype10x
     *
     * @return 设备id
     */
    public String getDeviceId() {

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = KeyValueStore.getInstance().getString("poR%o4[4MvEM", "");
        }

        if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(getUserId())) {

            // Without a "-" in the user id no device id is built or saved, and the empty value
            // from the store is returned.
            int index = getUserId().indexOf("-");
            if (index != -1 && getUserId().length() > index) {
                String prefix = getUserId().substring(0, index) + "_";
                String android_id = DeviceUtil.getAndroidId();
                String oaId = DeviceUtil.getOaid();
                String imei = DeviceUtil.getImei();
                // Sources are tried in the order oaid, Android id, IMEI, and each must be
                // non-empty before isValidId sees it, so isValidId never gets null here. Example:
                // user id "ab12-cd" gives prefix "ab12_"; with oaid "0000" rejected and Android id
                // "a1b2" accepted, the result is "ab12_" + CryptoUtils.encode("a1b2") +
                // "ydtype102".
                if (!TextUtils.isEmpty(oaId) && isValidId(oaId)) {
                    //oaid优先
                    deviceId = prefix + CryptoUtils.encode(DeviceUtil.getOaid()) + "ydtype101";
                } else if (!TextUtils.isEmpty(android_id) && isValidId(android_id)) {
                    deviceId = prefix + CryptoUtils.encode(android_id) + "ydtype102";
                } else if (!TextUtils.isEmpty(imei) && isValidId(imei)) {
                    deviceId = prefix + CryptoUtils.encode(imei) + "ydtype103";
                } else {
                    // With no usable identifier the id comes from the current time and a random
                    // UUID, so it cannot be rebuilt; saving it below keeps later calls returning
                    // the same value.
                    deviceId = prefix + CryptoUtils.encode((System.currentTimeMillis() + UUID.randomUUID().toString())) + "ydtype104";
                }
                if (!TextUtils.isEmpty(deviceId)) {
                    KeyValueStore.getInstance().putString("poR%o4[4MvEM", deviceId);
                }
            }
        }
        return deviceId;
    }

    public void setUserId(String userId) {

        this.userId = userId;
        KeyValueStore.getInstance().putString("*R93zYH/FutYBB", userId);
    }

    public String getSessionKey() {

        if (TextUtils.isEmpty(sessionKey)) {
            sessionKey = KeyValueStore.getInstance().getString("[EUDffFJ6qjt7{", "");
        }

        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
        KeyValueStore.getInstance().putString("[EUDffFJ6qjt7{", sessionKey);
    }
}
