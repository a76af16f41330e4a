/*
 * Checks DeviceInfo getters that are gated by FeatureFlags and keep their results through
 * DataCache. Without its flag a getter answers a default: "" for strings, and -1 for the CPU count
 * and the emulator check. With the flag set, getModel keeps the first value it read. Each test
 * clears the preferences instances and the data cache; the first test also clears the flag set.
 */
package com.bravavik.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.bravavik.android.cache.DataCache;
import com.bravavik.android.cache.SpUtils;
import com.bravavik.android.common.AppContext2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void gettersAnswerOnlyForFlaggedKeysAndKeepTheirFirstValue() {
        AppContext2.init(RuntimeEnvironment.getApplication());
        SpUtils.instances.clear();
        DataCache.SingletonHolder.instance.cache.clear();
        FeatureFlags.Holder.instance.features.clear();
        assertEquals("", DeviceInfo.getModel());
        assertEquals(-1, DeviceInfo.getPhysicalCpuCount());
        assertEquals(-1, DeviceInfo.isEmulator());

        FeatureFlags.Holder.instance.features.add("model");
        FeatureFlags.Holder.instance.features.add("physicalCpu");
        String model = Build.MODEL;
        assertEquals(model, DeviceInfo.getModel());
        assertEquals(Runtime.getRuntime().availableProcessors(), DeviceInfo.getPhysicalCpuCount());
        // After Build.MODEL changes, getModel still answers the first value it read, while
        // getDeviceModel reads the new one.
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "Pixel Test");
        assertEquals(model, DeviceInfo.getModel());
        // No flag was added for the board, so it still answers the default "".
        assertEquals("", DeviceInfo.getBoard());
        assertEquals("Pixel Test", DeviceInfo.getDeviceModel());
    }

    @Test
    public void memoryIsReadWhereTheLocaleWritesADecimalComma() {
        AppContext2.init(RuntimeEnvironment.getApplication());
        SpUtils.instances.clear();
        DataCache.SingletonHolder.instance.cache.clear();
        FeatureFlags.Holder.instance.features.add("sysMemory");
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, and the regex requires a dot, so the
        // memory size must be formatted independently of the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            String memory = DeviceInfo.getSysMemory();
            assertTrue(memory, memory.matches("\\d+\\.\\d+ GB"));
        } finally {
            // Restoring the locale in finally keeps later tests from running under the German one.
            Locale.setDefault(locale);
        }
    }
}
