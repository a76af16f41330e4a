/*
 * Collects device identifiers (IMEI, Android id, MAC, user agent, OAID) from DeviceUtil at
 * construction and pairs them with an app id, target and account id; toString renders every field
 * as a JSON-style object.
 */
package com.bravavik.android.ja;

import android.text.TextUtils;

import com.bravavik.android.util.DeviceUtil;

public class DeviceInfo {
    /**
     * 设备唯一id
     */
    public String imei;

    /**
     * 安卓id
     */
    public String androidId;

    /**
     * 设备mac地址
     */
    public String mac;

    public String ua;

    public String oaId;

    /**
     * 媒体id
     */
    public String appId;

    public String accountId = "";

    public String target;

    public String guid = "";

    public DeviceInfo(String appId, String target ) {
        // Passes a null accountId, so accountId stays the empty string.
        this(appId, target, null);
    }

    /**
     * @param appId 媒体方唯一标识id
     * @param target 目标类型
     * @param accountId 账号, 为空时保持默认值
     */
    public DeviceInfo(String appId, String target, String accountId) {
        this.appId = appId;
        this.target = target;
        this.imei = DeviceUtil.getImei();
        this.androidId = DeviceUtil.getAndroidId();
        this.mac = DeviceUtil.getMac();
        this.ua = DeviceUtil.getUserAgent();
        this.oaId = DeviceUtil.getOaid();

        // A null or empty accountId keeps the default empty string, so the field is not null after
        // construction unless reassigned later.
        if (!TextUtils.isEmpty(accountId)) {
            this.accountId = accountId;
        }
    }

    @Override
    public String toString() {
        // Values are concatenated without escaping, and a null field prints as the text null
        // inside quotes.
        return "{"
                + "\"imei\":\"" + imei + "\","
                + "\"androidId\":\"" + androidId + "\","
                + "\"mac\":\"" + mac + "\","
                + "\"ua\":\"" + ua + "\","
                + "\"oaId\":\"" + oaId + "\","
                + "\"appId\":\"" + appId + "\","
                + "\"accountId\":\"" + accountId + "\","
                + "\"target\":\"" + target + "\","
                + "\"guid\":\"" + guid + "\""
                + "}";
    }
}
