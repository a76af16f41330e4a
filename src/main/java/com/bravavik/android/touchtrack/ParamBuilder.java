package com.bravavik.android.touchtrack;

import android.app.Application;

import com.bravavik.android.device.DeviceInfo;
import com.bravavik.android.device.FeatureFlags;
import com.bravavik.android.device.IdentityInfo;
import com.bravavik.android.device.NetworkInfo;
import com.bravavik.android.device.OsInfo;
import com.bravavik.android.utils.DisplayUtils;
import com.bravavik.android.log.Logger;
import com.bravavik.android.common.AppContext2;
import com.bravavik.android.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数构建器
 */
public class ParamBuilder {
    /**
     * These are public, mutable fields. buildPpcParams reads lastEntity, so it has to be set
     * before that call to get real coordinates.
     */
    public final List<MoveEntity> moves = new ArrayList<>();
    public MoveEntity firstEntity;
    public MoveEntity lastEntity;

    /**
     * 构建 AC 参数所需的参数
     */
    public final JSONObject buildPpcParams(long firstDownTime, long lastUpTime, int activityWidth, int activityHeight,
                                           MoveEntity firstUpEntity) {
        JSONObject ppcParams = new JSONObject();

        try {
            ppcParams.putOpt("last_down_up_time", String.valueOf(firstDownTime));
            ppcParams.putOpt("first_move_up_time", String.valueOf(lastUpTime));
            /* 屏幕宽 */
            ppcParams.putOpt("screen_width", String.valueOf(activityWidth));
            /* 屏幕高 */
            ppcParams.putOpt("screen_height", String.valueOf(activityHeight));
            /* 最后一次移动事件的坐标，以及它与 firstUpEntity 之间的时间差 */
            JSONObject lastPosition = new JSONObject();
            // When either entity is null, the zero values are used so that last_position always
            // carries x, y and time. The time delta is negative if lastEntity is earlier than
            // firstUpEntity.
            if (lastEntity != null && firstUpEntity != null) {
                String x = String.valueOf(lastEntity.posX);
                String y = String.valueOf(lastEntity.posY);
                String time = String.valueOf(lastEntity.timeMillis - firstUpEntity.timeMillis);

                lastPosition.put("x", x);
                lastPosition.put("y", y);
                lastPosition.put("time", time);
            } else {
                String x = String.valueOf(0.0);
                String y = String.valueOf(0.0);
                String time = String.valueOf(0.0);

                lastPosition.put("x", x);
                lastPosition.put("y", y);
                lastPosition.put("time", time);
            }
            ppcParams.putOpt("last_position", lastPosition);
            /* APP 是否运行在在前台 */
            ppcParams.putOpt("af", String.valueOf(DeviceInfo.isAppForeground()));
            /* screenOn 事件 */
            ppcParams.putOpt("sof", String.valueOf(DeviceInfo.getScreenState(AppContext2.getApplication())));
            /* 是否处于锁定状态 */
            ppcParams.putOpt("sl", String.valueOf(DeviceInfo.getKeyguardState(AppContext2.getApplication())));
            /* 充电状态 :0 未充电 1 充电 */
            ppcParams.putOpt("rc", String.valueOf(DeviceInfo.getChargingState(AppContext2.getApplication())));
            /* 是否为模拟器 */
            ppcParams.putOpt("em", String.valueOf(DeviceInfo.isEmulator()));

            Logger.info("Cheat PPC Params: " + ppcParams.toString());
        } catch (JSONException e) {
            Logger.error("Exception: " + e.toString());
        }

        return ppcParams;
    }

    /**
     * 将事件切片所需的处理操作
     *
     * @param src   -> 原始切片数据
     * @param count -> 抽样间隔
     */
    public final String encodeMoves(List<MoveEntity> src, int count) {
        // A null src throws here. Returning "" when count exceeds the list size also ensures
        // samples is never empty, so samples.get(0) below always has an element.
        if (count < 1 || src.size() < count) {
            return "";
        }

        // 切片的样本数量
        int sampleCount = (int) Math.floor(src.size() / count);
        // 切片的样本数量不超过 9 个
        if (sampleCount > 9) {
            sampleCount = 9;
        }

        /* 从 src 中抽样到 samples */
        List<MoveEntity> samples = new ArrayList<>();
        int i = 0;
        while (i < sampleCount) {
            // Takes the last entity of each block of count entries. With count 3 the indices are
            // 2, 5, 8 and so on, and index (sampleCount * count - 1) always stays below
            // src.size().
            samples.add(src.get((i + 1) * count - 1));
            ++i;
        }

        // The first sample is compared with itself, so its time delta is always 0. Each later
        // delta is measured from the previous sample, not from the first one.
        long preSampleTime = samples.get(0).timeMillis;
        StringBuilder encodestr = new StringBuilder();
        for (MoveEntity entity : samples) {
            // Each sample adds "|x,y,dt", so the result starts with "|". Two samples at
            // (10,20,t=100) and (15,25,t=130) give "|10,20,0|15,25,30".
            encodestr.append("|").append(entity.posX).append(",").append(entity.posY);
            encodestr.append(",").append(entity.timeMillis - preSampleTime);
            preSampleTime = entity.timeMillis;
        }
        return encodestr.toString();
    }

    /**
     * 构建 AC 参数
     *
     * @param ppc PPC 参数，由 buildPpcParams 构建
     */
    public final String buildAcParams(JSONObject ppc) {
        JSONObject acParams = new JSONObject();

        try {
            Application application = AppContext2.getApplication();
            /* APP 是否运行在在前台 */
            acParams.putOpt("af", DeviceInfo.isAppForeground());
            /* screenOn 事件 */
            acParams.putOpt("sof", DeviceInfo.getScreenState(application));
            /* 是否处于锁定状态 */
            acParams.putOpt("sl", DeviceInfo.getKeyguardState(application));
            /* 充电状态 :0 未充电 1 充电 */
            acParams.putOpt("rc", DeviceInfo.getChargingState(application));
            /* 是否为模拟器 */
            acParams.putOpt("em", DeviceInfo.isEmulator());
            /* 是否越狱 */
            acParams.putOpt("jbr", OsInfo.getJailbreak());
            /* 获取 ip 地址 */
            acParams.putOpt("ip", NetworkInfo.getIp());
            /* 获取 bundle */
            acParams.putOpt("bundle", IdentityInfo.getBundle(application));
            /* 获取 lat */
            double[] lat_lon = NetworkInfo.getGeo(application);
            JSONObject geo = new JSONObject();
            // getGeo must return at least two entries, with latitude first.
            geo.put("lat", lat_lon[0]);
            geo.put("lon", lat_lon[1]);
            acParams.putOpt("geo", geo);
            /* 获取 Radius */
            double[] radius_location = NetworkInfo.getLocationAccuracy(application);
            JSONObject ext = new JSONObject();
            // Only index 2 is read, so the array needs at least three entries. A radius of 0 is
            // sent as -1.
            if (radius_location[2] == 0) {
                ext.put("radius", -1);
            } else {
                ext.put("radius", radius_location[2]);
            }
            acParams.putOpt("ext", ext);
            /* 获取 os */
            acParams.putOpt("os", "android");
            /* 获取 osv */
            acParams.putOpt("osv", OsInfo.getOsVersion());
            /* 获取 model */
            acParams.putOpt("model", DeviceInfo.getModel());
            /* 获取 hwv */
            acParams.putOpt("hwv", DeviceInfo.getHwVersion());
            /* 获取 ppc */
            acParams.putOpt("ppc", ppc);
            /* 获取 osupdatetime */
            acParams.putOpt("osupdatetime", OsInfo.getOsUpdateTime());
            /* 获取 didmd5 */
            acParams.putOpt("didmd5", IdentityInfo.getDidMd5());
            /* 获取 oid */
            acParams.putOpt("oid", IdentityInfo.getOid());
            /* 获取 ua */
            acParams.putOpt("ua", OsInfo.getUserAgent());
            /* 获取 Connectiontype */
            acParams.putOpt("connectiontype", NetworkInfo.getConnectionType(application));
            /* 获取 manuf */
            acParams.putOpt("make", DeviceInfo.getMake());
            /* 获取 hwmodel */
            acParams.putOpt("hwmodel", DeviceInfo.getHwModel());
            /* 获取 hwmachine */
            acParams.putOpt("hwmachine", DeviceInfo.getHwMachine());
            /* 获取 hardware */
            acParams.putOpt("hardware", DeviceInfo.getHardware());
            /* 获取 carrier */
            acParams.putOpt("carrier", IdentityInfo.getCarrier(application));
            acParams.putOpt("flashver", "");
            /* 获取 lang */
            acParams.putOpt("language", OsInfo.getLanguage());
            /* 获取 screenwidth */
            acParams.putOpt("screenwidth", DisplayUtils.getScreenWidth(application));
            /* 获取 screenheight */
            acParams.putOpt("screenheight", DisplayUtils.getScreenHeight(application));
            /* 获取 ppi */
            acParams.putOpt("ppi", DisplayUtils.getScreenDensityDpi(application));
            /* 获取 MCC 移动国家代码 */
            acParams.putOpt("countrycode", IdentityInfo.getCountryCode(application));
            /* 获取 MNC 移动网络码 */
            acParams.putOpt("mobilenetworkcode", IdentityInfo.getMobileNetworkCode(application));
            acParams.putOpt("sysmemory", DeviceInfo.getSysMemory());
            acParams.putOpt("sysdisksize", DeviceInfo.getSysDiskSize(application));
            acParams.putOpt("machinetype", DeviceInfo.getMachineType());
            acParams.putOpt("board", DeviceInfo.getBoard());
            acParams.putOpt("bootloader", DeviceInfo.getBootloader());
            acParams.putOpt("display", DisplayUtils.getBuildDisplay());
            acParams.putOpt("fingerprint", "");
            acParams.putOpt("freediskspace", DeviceInfo.getFreeDiskSpace(application));
            // The CPU frequency file is read only when the cpuFrequency feature flag is on.
            // Otherwise an empty string is sent.
            acParams.putOpt("cpufrequency", FeatureFlags.Holder.instance.features.contains("cpuFrequency") ?
                    DeviceUtil.readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq") : "");
            acParams.putOpt("maxcpufrequency", DeviceInfo.getMaxCpuFrequency());
            acParams.putOpt("mincpufrequency", DeviceInfo.getMinCpuFrequency());
            acParams.putOpt("cputype", DeviceInfo.getCpuType());
            acParams.putOpt("sensors", NetworkInfo.getSensors(application));
            acParams.putOpt("physicalcpu", DeviceInfo.getPhysicalCpuCount());
            acParams.putOpt("makephoneavailable", -1);
            acParams.putOpt("touchidavailable", -1);
            acParams.putOpt("remainingbatterylevel", DeviceInfo.getBatteryLevel(application));
            acParams.putOpt("plugged", DeviceInfo.getPluggedState(application));
            acParams.putOpt("sdkapilevel", OsInfo.getSdkApiLevel());
            acParams.putOpt("gyro", NetworkInfo.getGyro(application));
            acParams.putOpt("jdappinstalled", OsInfo.getJdAppInstalled());

            Logger.info("Cheat AC Params: " + acParams.toString());
        } catch (JSONException e) {
            Logger.error("Exception: " + e.toString());
        }

        return acParams.toString();
    }
}
