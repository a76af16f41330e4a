/*
 * Collects hardware, system and app facts about the running device for reports, each through a
 * static getter. Most getters first check that their key is in the feature set of
 * FeatureFlags.Holder.instance and answer "" or -1 when it is absent. Many then return a value
 * already held under the same key in DataCache, and otherwise read it once from Build, a /proc or
 * /sys file, or a system property and store it there. Battery, screen, keyguard, foreground and
 * free-space values are read fresh on every call, and the getters after the last flag check use
 * neither flags nor cache. getMachineType and getHwVersion build on isEmulator and getMake, so
 * their results also depend on the em and make keys.
 */
package com.bravavik.android.device;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.text.format.Formatter;

import com.bravavik.android.cache.DataCache;
import com.bravavik.android.common.AppContext2;
import com.bravavik.android.common.IdManager;
import com.bravavik.android.common.UserSession;
import com.bravavik.android.util.DeviceUtil;
import com.bravavik.android.common.RomVendors;
import com.bravavik.android.utils.DisplayUtils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state of its own; the only shared state is the feature-flag set and the DataCache
 * singleton that every cached getter reads and writes.
 */
public class DeviceInfo {
    public static String getBoard() {
        // A key missing from the feature set turns the getter off: string getters then answer ""
        // and int getters -1, without touching the cache.
        if (!FeatureFlags.Holder.instance.features.contains("board")) {
            return "";
        }
        // A cached value wins over Build, so the first value read is returned for as long as the
        // cache holds the key.
        if (DataCache.SingletonHolder.instance.contains("board", true)) {
            return DataCache.SingletonHolder.instance.get("board", String.class);
        }
        String board = Build.BOARD;
        DataCache.SingletonHolder.instance.put("board", board);
        return board;
    }
    public static String getBootloader() {
        if (!FeatureFlags.Holder.instance.features.contains("bootloader")) {
            return "";
        }
        if (DataCache.SingletonHolder.instance.contains("bootloader", true)) {
            return DataCache.SingletonHolder.instance.get("bootloader", String.class);
        }
        String bootloader = Build.BOOTLOADER;
        DataCache.SingletonHolder.instance.put("bootloader", bootloader);
        return bootloader;
    }
    public static String getCpuType() {
        if (!FeatureFlags.Holder.instance.features.contains("cpuType")) {
            return "";
        }
        String cpuType = "";
        if (DataCache.SingletonHolder.instance.contains("cpuType", true)) {
            return DataCache.SingletonHolder.instance.get("cpuType", String.class);
        } else {
            try {
                // From Lollipop on, the first entry of SUPPORTED_ABIS is the preferred ABI; older
                // releases only offer the single CPU_ABI field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // An empty or null list leaves cpuType as "", and that empty string is still
                    // cached below.
                    if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
                        cpuType = Build.SUPPORTED_ABIS[0];
                    }
                } else {
                    cpuType = Build.CPU_ABI;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cached even after an exception, so a failed read is not retried while the key stays
            // cached.
            DataCache.SingletonHolder.instance.put("cpuType", cpuType);
            return cpuType;
        }
    }
    public static String getHardware() {
        if (!FeatureFlags.Holder.instance.features.contains("hardware")) {
            return "";
        }
        if (DataCache.SingletonHolder.instance.contains("hardware", true)) {
            return DataCache.SingletonHolder.instance.get("hardware", String.class);
        }
        String hardware = Build.HARDWARE;
        DataCache.SingletonHolder.instance.put("hardware", hardware);
        return hardware;
    }

    public static int getChargingState(Context context) {
        if (!FeatureFlags.Holder.instance.features.contains("rc")) {
            return -1;
        }
        if (context == null) {
            return -1;
        }
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its
        // last intent without subscribing to later ones.
        Intent batteryInfoIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), null, null);
        int status = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging, so 1 means charging or full and 0 any other status,
        // including -1 when the extra is missing.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        if (isCharging) return 1;
        else return 0;
    }

    public static int getKeyguardState(Context context) {
        if (!FeatureFlags.Holder.instance.features.contains("sl")) {
            return -1;
        }
        if (context == null) {
            return -1;
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // 1 while the keyguard restricts input, 0 otherwise; not cached because it changes from
        // moment to moment.
        if (keyguardManager.inKeyguardRestrictedInputMode()) return 1;
        else return 0;
    }

    public static int getScreenState(Context context) {
        if (!FeatureFlags.Holder.instance.features.contains("sof")) {
            return -1;
        }
        if (context == null) {
            return -1;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Read live like the keyguard state: 1 for screen on, 0 for off.
        boolean isScreenOn = pm.isScreenOn();
        if (isScreenOn) return 1;
        else return 0;
    }

    public static String getMake() {
        if (!FeatureFlags.Holder.instance.features.contains("make")) {
            return "";
        }
        if (DataCache.SingletonHolder.instance.contains("make", true)) {
            return DataCache.SingletonHolder.instance.get("make", String.class);
        }
        String make = Build.MANUFACTURER;
        DataCache.SingletonHolder.instance.put("make", make);
        return make;
    }

    public static String getHwModel() {
        if (!FeatureFlags.Holder.instance.features.contains("hwModel")) {
            return "";
        }
        if (DataCache.SingletonHolder.instance.contains("hwModel", true)) {
            return DataCache.SingletonHolder.instance.get("hwModel", String.class);
        }
        // Build.DEVICE, the device name, is what is stored as hwModel; getModel returns
        // Build.MODEL instead.
        String hwModel = Build.DEVICE;
        DataCache.SingletonHolder.instance.put("hwModel", hwModel);
        return hwModel;
    }

    public static String getMaxCpuFrequency() {
        if (!FeatureFlags.Holder.instance.features.contains("maxCpuFrequency")) {
            return "";
        }
        if (DataCache.SingletonHolder.instance.contains("maxCpuFrequency", true)) {
            return DataCache.SingletonHolder.instance.get("maxCpuFrequency", String.class);
        }
        // Read from cpu0's cpufreq node, which the kernel writes in kHz; the raw text is cached as
        // it is, with no unit conversion.
        String frequency = DeviceUtil.readFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        DataCache.SingletonHolder.instance.put("maxCpuFrequency", frequency);
        return frequency;
    }

    public static String getMinCpuFrequency() {
        if (!FeatureFlags.Holder.instance.features.contains("minCpuFrequency")) {
            return "";
        }
        if (DataCache.SingletonHolder.instance.contains("minCpuFrequency", true)) {
            return DataCache.SingletonHolder.instance.get("minCpuFrequency", String.class);
        }
        String frequency = DeviceUtil.readFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
        DataCache.SingletonHolder.instance.put("minCpuFrequency", frequency);
        return frequency;
    }

    public static String getModel() {
        if (!FeatureFlags.Holder.instance.features.contains("model")) {
            return "";
        }
        if (DataCache.SingletonHolder.instance.contains("model", true)) {
            return DataCache.SingletonHolder.instance.get("model", String.class);
        }
        String model = Build.MODEL;
        DataCache.SingletonHolder.instance.put("model", model);
        return model;
    }

    public static int getPhysicalCpuCount() {
        if (!FeatureFlags.Holder.instance.features.contains("physicalCpu")) {
            return -1;
        }
        if (DataCache.SingletonHolder.instance.contains("physicalCpu", true)) {
            return DataCache.SingletonHolder.instance.get("physicalCpu", int.class);
        }
        // availableProcessors counts the processors the VM can use at this moment, and that first
        // count is what gets cached.
        int count = Runtime.getRuntime().availableProcessors();
        DataCache.SingletonHolder.instance.put("physicalCpu", Integer.valueOf(count));
        return count;
    }

    public static String getSysMemory() {
        if (!FeatureFlags.Holder.instance.features.contains("sysMemory")) {
            return "";
        }
        String memory = "";
        if (DataCache.SingletonHolder.instance.contains("sysMemory", true)) {
            return DataCache.SingletonHolder.instance.get("sysMemory", String.class);
        } else {
            FileReader fileReader = null;
            BufferedReader bufferedReader = null;

            try {
                fileReader = new FileReader("/proc/meminfo");
                bufferedReader = new BufferedReader(fileReader, 4096);
                // The first line holds the total memory; its second column is converted to GB.
                String firstLine = bufferedReader.readLine();
                String[] parts = firstLine.split("\\s+");
                double sizeInGb = 0;
                String memSize;
                if ((memSize = parts[1]) != null) {
                    // meminfo reports kB, so dividing by 1048576 gives GB; e.g. 3884512 kB /
                    // 1048576 ≈ 3.7046, formatted to "3.70" and parsed back to 3.7, giving "3.7
                    // GB".
                    sizeInGb = (new Float(Float.valueOf(memSize).floatValue() / 1048576.0F)).doubleValue();
                    // Locale.US keeps the decimal separator a dot, so parseDouble accepts the
                    // formatted text whatever the default locale is.
                    DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    sizeInGb = Double.parseDouble(format.format(sizeInGb));
                }
                memory = sizeInGb + " GB";

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Both readers are closed separately so a failure closing one does not skip
                    // the other.
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (fileReader != null) {
                        fileReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // On any read or parse failure memory stays "", and that empty string is cached like a
            // real value.
            DataCache.SingletonHolder.instance.put("sysMemory", memory);
            return memory;
        }

    }

    public static int isAppForeground() {
        if (!FeatureFlags.Holder.instance.features.contains("af")) {
            return -1;
        }
        boolean isActive = false;
        // Uses the app-wide context from AppContext2 rather than a parameter; with no context the
        // result is 0.
        Context context = AppContext2.getContext();
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            // Matches only the process whose name equals the package name, that is the app's main
            // process; other processes of the app are not checked.
            for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
                if (appProcess.processName.equals(context.getPackageName())) {
                    // Only IMPORTANCE_FOREGROUND counts, so visible or service importance gives 0;
                    // no matching process also gives 0.
                    isActive = appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    break;
                }
            }
        }
        return isActive ? 1 : 0;
    }

    public static int isEmulator() {
        if (!FeatureFlags.Holder.instance.features.contains("em")) {
            return -1;
        }
        boolean result = true;
        if (DataCache.SingletonHolder.instance.contains("em", true)) {
            return DataCache.SingletonHolder.instance.get("em", int.class);
        } else {
            // result starts true, so this is just the disjunction: any one fingerprint, model,
            // manufacturer, brand-and-device or product marker marks an emulator.
            result = result && (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.toLowerCase().contains("vbox")
                    || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                    || Build.MODEL.contains("sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic")
                    && Build.DEVICE.startsWith("generic"))
                    || "sdk".equals(Build.PRODUCT));
            // Cached as 1 or 0 under em, the same key as its flag.
            DataCache.SingletonHolder.instance.put("em", result ? 1 : 0);
            return result ? 1 : 0;
        }

    }

    public static String getHwMachine() {
        if (!FeatureFlags.Holder.instance.features.contains("hwMachine")) {
            return "";
        }
        if (DataCache.SingletonHolder.instance.contains("hwMachine", true)) {
            return DataCache.SingletonHolder.instance.get("hwMachine", String.class);
        }
        // Build.ID, the build label, is the value stored as hwMachine.
        String hwMachine = Build.ID;
        DataCache.SingletonHolder.instance.put("hwMachine", hwMachine);
        return hwMachine;
    }
    public static String getMachineType() {
        if (!FeatureFlags.Holder.instance.features.contains("machineType")) {
            return "";
        }
        if (DataCache.SingletonHolder.instance.contains("machineType", true)) {
            return DataCache.SingletonHolder.instance.get("machineType", String.class);
        }
        // With em disabled isEmulator returns -1, so the type falls to "phone"; only 1 selects the
        // emulator label.
        String machineType = (isEmulator() == 1) ? "模拟器" : "phone";
        DataCache.SingletonHolder.instance.put("machineType", machineType);
        return machineType;
    }
    public static String getHwVersion() {
        if (!FeatureFlags.Holder.instance.features.contains("hwv")) {
            return "";
        }
        String result = "";
        if (DataCache.SingletonHolder.instance.contains("hwv", true)) {
            return DataCache.SingletonHolder.instance.get("hwv", String.class);
        } else {
            // With make disabled getMake returns "", no vendor matches, and the generic
            // ro.boot.hardware.revision key is read.
            String make = getMake();
            String key = "ro.boot.hardware.revision";
            String propertyKey;
            // Each vendor exposes its hardware version under its own system property.
            if (make.equalsIgnoreCase(RomVendors.meizu[0])) {
                propertyKey = "ro.meizu.hardware.version";
            } else if (make.equalsIgnoreCase(RomVendors.xiaomi[0])) {
                propertyKey = "ro.product.hardwareversion";
            } else if (make.equalsIgnoreCase(RomVendors.huawei[0])) {
                propertyKey = "ro.build.hardware.version";
            } else if (make.equalsIgnoreCase(RomVendors.vivo[0])) {
                propertyKey = "ro.rom.version";
            } else if (make.equalsIgnoreCase(RomVendors.oppo[0])) {
                propertyKey = "ro.build.version.opporom";
            } else {
                propertyKey = key;
            }

            try {
                // android.os.SystemProperties is hidden from the SDK, so its static get(key,
                // default) is reached by reflection; invoke ignores the receiver for a static
                // method.
                Class systemProperties = Class.forName("android.os.SystemProperties");
                Method method = systemProperties.getMethod("get", String.class, String.class);
                // An unset property yields the default "", and any reflection failure also leaves
                // "", which is cached all the same.
                result = (String) method.invoke(systemProperties, propertyKey, "");
            } catch (Exception ignored) {
            }

            DataCache.SingletonHolder.instance.put("hwv", result);
            return result;

        }

    }

    public static String getFreeDiskSpace(Context context) {
        if (!FeatureFlags.Holder.instance.features.contains("freeDiskSpace")) {
            return "";
        }
        String result = "";
        if (context != null) {
            // Measures the data partition; not cached because free space changes between calls.
            File data = Environment.getDataDirectory();
            StatFs statFs = new StatFs(data.getPath());
            // Casting the block size to long makes the product long; e.g. 4,000,000 blocks × 4096
            // bytes is about 16.4 billion, beyond int range.
            long available = statFs.getAvailableBlocks() * (long) statFs.getBlockSize();
            // formatFileSize turns the byte count into short readable text with a unit.
            result = Formatter.formatFileSize(context, available);
        }
        return result;
    }

    public static int getPluggedState(Context context) {
        if (!FeatureFlags.Holder.instance.features.contains("plugged")) {
            return -1;
        }
        if (context == null) {
            return -1;
        }
        JSONObject batteryStatus = DeviceUtil.getBatteryStatus(context);
        // optInt gives 0 when the plugged key is absent from the returned status.
        return batteryStatus.optInt("plugged");
    }
    public static String getSysDiskSize(Context context) {
        if (!FeatureFlags.Holder.instance.features.contains("sysDiskSize")) {
            return "";
        }
        String result = "";
        if (DataCache.SingletonHolder.instance.contains("sysDiskSize", true)) {
            return DataCache.SingletonHolder.instance.get("sysDiskSize", String.class);
        } else {
            // Only a computed size is cached; a null context returns "" without caching, so a
            // later call with a context still measures.
            if (context != null) {
                File dataDirectory = Environment.getDataDirectory();
                StatFs statFs = new StatFs(dataDirectory.getPath());
                long totalBlocks = statFs.getBlockCount() * (long) statFs.getBlockSize();
                result = Formatter.formatFileSize(context, totalBlocks);
                // The total block count gives the partition's full size, which does not change,
                // hence caching unlike free space.
                DataCache.SingletonHolder.instance.put("sysDiskSize", result);
            }

            return result;
        }
    }
    public static int getBatteryLevel(Context context) {
        if (!FeatureFlags.Holder.instance.features.contains("remainingBatteryLevel")) {
            return -1;
        }
        if (context == null) {
            return -1;
        }
        JSONObject batteryStatus = DeviceUtil.getBatteryStatus(context);
        // level is returned as stored in the status object, 0 when absent; no scaling to a
        // percentage happens here.
        return batteryStatus.optInt("level");
    }

    // The app and session facts of the reports; read each time, not gated by the flags.

    public static String getDeviceId() {
        return IdManager.getInstance().getDeviceId();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPackageName() {
        return AppContext2.getContext().getPackageName();
    }

    public static String getNetworkType() {
        // The network type number from DeviceUtil is returned as its decimal text.
        return String.valueOf(DeviceUtil.getNetworkType(AppContext2.getContext()));
    }

    /** The active network's extra facts, such as the APN; "" without a network. */
    @SuppressLint("MissingPermission")
    public static String getExtraInfo() {
        ConnectivityManager connectivity = (ConnectivityManager) AppContext2.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both fall through to "".
        android.net.NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        String extra = network == null ? null : network.getExtraInfo();
        return extra == null ? "" : extra;
    }

    /** Width and height in pixels. */
    public static int[] getDisplaySize() {
        return DisplayUtils.getScreenSize(AppContext2.getContext());
    }

    public static String getScreenSize() {
        int[] size = getDisplaySize();
        // Joins width and height, e.g. {1080, 2340} becomes "1080x2340".
        return size[0] + "x" + size[1];
    }

    public static String getAppVersion() {
        PackageInfo info = DeviceUtil.getPackageInfo(AppContext2.getContext());
        // Missing package info or a null versionName both give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionCode() {
        PackageInfo info = DeviceUtil.getPackageInfo(AppContext2.getContext());
        // versionCode as text, or "0" when no package info is found.
        return String.valueOf(info == null ? 0 : info.versionCode);
    }

    public static String getChannel() {
        return UserSession.channel;
    }

    public static String getUserAgent() {
        return DeviceUtil.getUserAgent();
    }

    public static String getImei() {
        return DeviceUtil.getImei();
    }

    public static String getAndroidId() {
        return DeviceUtil.getAndroidId();
    }
}
