package com.bravavik.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.bravavik.android.model.AdConfig2;
import com.bravavik.android.model.AdMapping;
import com.google.gson.Gson;
import com.mob.adsdk.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Set<String> ready = new HashSet<>(Arrays.asList("gdt", "baidu", "csj"));

    private static ConfigManager manager(String slots) {
        ConfigManager manager = new ConfigManager();
        manager.config = new Gson().fromJson("{\"slotGroups\":{\"u\":{\"slots\":[" + slots + "]}}}", AdConfig2.class);
        manager.adConfig = new Gson().fromJson("{\"blockRules\":{\"b\":[{\"statusCodes\":[-40004],\"blockMinutes\":10}]}}", AdMapping.class);
        return manager;
    }

    private static String slot(String source, int priority, double weight, String extra) {
        return "{\"sourceId\":\"" + source + "\",\"slotId\":\"" + source + "-1\",\"priority\":" + priority + ",\"weight\":" + weight + extra + "}";
    }

    @Test
    public void theHighestPriorityAmongReadyPlatformsWinsAndWeightSharesItsTurns() {
        ConfigManager manager = manager(slot("csj", 1, 100, "") + "," + slot("gdt", 2, 3, "") + "," + slot("baidu", 2, 1, ""));
        int gdt = 0;
        for (int i = 0; i < 400; i++) {
            String source = manager.selectSlot(context, "u", ready).getSourceId();
            gdt += source.equals("gdt") ? 1 : 0;
            assertEquals(true, source.equals("gdt") || source.equals("baidu"));
        }
        assertEquals(300, gdt, 45);
        assertEquals("csj", manager.selectSlot(context, "u", Collections.singleton("csj")).getSourceId());
        assertNull(manager.selectSlot(context, "u", Collections.<String>emptySet()));
    }

    @Test
    public void aSlotStopsAtItsShowCapForThePeriodAndAFallbackCapTakesOver() {
        ConfigManager manager = manager(slot("gdt", 2, 1, ",\"periodMinutes\":60,\"showLimit\":2,\"fallbackShowLimit\":3") + "," + slot("csj", 1, 1, ""));
        assertEquals("gdt", manager.selectSlot(context, "u", ready).getSourceId());
        assertEquals("gdt", manager.selectSlot(context, "u", ready).getSourceId());
        assertEquals("csj", manager.selectSlot(context, "u", ready).getSourceId());
        assertEquals("gdt", manager.selectSlot(context, "u", Collections.singleton("gdt")).getSourceId());
        assertNull(manager.selectSlot(context, "u", Collections.singleton("gdt")));
    }

    @Test
    public void anErrorNamedInTheBlockRulesBlocksTheSlotAndOthersDoNot() {
        ConfigManager manager = manager(slot("baidu", 2, 1, "") + "," + slot("csj", 1, 1, ""));
        UrlConfig.getInstance().init(context, new AdConfig());
        AdConfig2.AdSlot baidu = manager.getSlotGroup("u").getSlots().get(0);
        manager.blockSlot("u", "u", baidu, "baidu", -1, "-1");
        assertEquals("baidu", manager.selectSlot(context, "u", ready).getSourceId());
        manager.blockSlot("u", "u", baidu, "baidu", -40004, "-40004");
        assertEquals("csj", manager.selectSlot(context, "u", ready).getSourceId());
        assertEquals("baidu", manager.selectSlot(context, "u", Collections.singleton("baidu")).getSourceId());
    }
}
