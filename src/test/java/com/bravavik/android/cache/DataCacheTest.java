/*
 * Tests DataCache, which holds values in memory and also writes them to a preferences file reached
 * through SpUtils. The flag passed to contains chooses between memory only (true) and memory plus
 * the file (false). get converts a stored value to the requested type. setUp resets the app
 * context and the cached SpUtils instances, so each test starts from fresh preferences.
 */
package com.bravavik.android.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravavik.android.common.AppContext2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCacheTest {

    private final DataCache cache = new DataCache();

    @Before
    public void setUp() {
        AppContext2.init(RuntimeEnvironment.getApplication());
        SpUtils.instances.clear();
    }

    @Test
    public void valuesGoToMemoryAndTheJadyunsdkFile() {
        assertFalse(cache.contains("level", false));
        cache.put("level", 7);
        cache.put("name", "banner");
        assertTrue(cache.contains("level", true));
        assertEquals(Integer.valueOf(7), cache.get("level", int.class));
        assertEquals("banner", SpUtils.getInstance("jadyunsdk").prefs.getString("name", null));
    }

    @Test
    public void valuesOnlyInTheFileAreFoundThereAndRemoveTakesOnlyMemoryKeys() {
        cache.put("level", 7);
        // A second DataCache starts with empty memory but reads the same file, which keeps the two
        // stores apart in the checks below.
        DataCache fresh = new DataCache();
        assertFalse(fresh.contains("level", true));
        assertTrue(fresh.contains("level", false));
        // The value stored as int 7 comes back as Long 7 when long.class is asked for.
        assertEquals(Long.valueOf(7), fresh.get("level", long.class));
        // The fresh instance has no memory key to drop, so the file value stays. Removing through
        // the original instance then clears both stores.
        fresh.remove("level");
        assertTrue(fresh.contains("level", false));
        cache.remove("level");
        assertFalse(cache.contains("level", false));
        assertNull(cache.get("level", int.class));
    }
}
