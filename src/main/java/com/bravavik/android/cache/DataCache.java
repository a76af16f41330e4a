/*
 * Keeps key-value pairs in an in-memory map layered over a SharedPreferences file reached through
 * SpUtils, with one shared instance held by SingletonHolder. Writes go to storage first and enter
 * the map only once SpStorage reports success, so the map holds only persisted values. Reads try
 * the map, then storage, and pass the result through convert to reach the requested type. A
 * read-write lock guards the map.
 */
package com.bravavik.android.cache;

import android.text.TextUtils;

import com.jd.ad.sdk.jad_pc.jad_an;
import com.bravavik.android.log.Logger;
import com.bravavik.android.report.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DataCache
{

    /**
     * Holder idiom: the nested class is initialised, and the instance built, only on first access
     * to instance.
     */
    public static final class SingletonHolder
    {
        public static final DataCache instance = new DataCache();
    }

    /**
     * Opened lazily by put, contains and get; while it is still null, remove returns without doing
     * anything.
     */
    public SpUtils spUtils;

    public final Map<String, Object> cache = new HashMap<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    public void put(String key, Object value)
    {
        if (null == spUtils)
            spUtils = SpUtils.getInstance("jadyunsdk");
        lock.writeLock().lock();
        try {
            // A new key is stored unconditionally; an existing key is rewritten only when its
            // value changed, so putting the same value twice does no storage write.
            if (!cache.containsKey(key)) {
                if (SpStorage.put(spUtils, key, value)) {
                    cache.put(key, value);
                }
            } else {
                Object old = cache.get(key);
                // A cached null is never replaced, since old must be non-null for this write to
                // happen.
                if (null != old && !old.equals(value) && SpStorage.put(spUtils, key, value)) {
                    cache.put(key, value);
                }
            }
        } catch (Exception e) {
            Logger.error("AdtAds init", e.getMessage());
            ErrorLogger.log("", jad_an.CACHE_SAVE_CACHE_OTHER_ERROR.jad_an, jad_an.CACHE_SAVE_CACHE_OTHER_ERROR.jad_an(e.getMessage()));
        }
        lock.writeLock().unlock();
    }

    public void remove(String... keys)
    {
        if (null == spUtils) {
            return;
        }
        lock.writeLock().lock();
        try {
            ArrayList<String> removeKVs = new ArrayList<>();
            // Only keys present in the map are deleted; a key that exists only in the preferences
            // file stays there.
            for (String key : keys) {
                if (cache.containsKey(key)) {
                    removeKVs.add(key);
                }
            }
            if (removeKVs.size() != 0) {
                for (int i = 0; i < removeKVs.size(); i++) {
                    spUtils.prefs.edit().remove(removeKVs.get(i)).apply();
                    cache.remove(removeKVs.get(i));
                }
            }
        } catch (Exception e) {
            Logger.error("AdtAds init", e.getMessage());
            ErrorLogger.log("", jad_an.CACHE_DELETE_CACHE_ERROR.jad_an, jad_an.CACHE_DELETE_CACHE_ERROR.jad_an(e.getMessage()));
        }
        lock.writeLock().unlock();
    }

    public boolean contains(String key, boolean isMemory)
    {
        lock.readLock().lock();
        // Only the map lookup is under the read lock; the preferences check below runs without it.
        boolean inMemory = cache.containsKey(key);
        lock.readLock().unlock();
        if (inMemory) {
            return true;
        } else if (!isMemory) {
            if (null == spUtils) {
                spUtils = SpUtils.getInstance("jadyunsdk");
            }
            return spUtils.prefs.contains(key);
        }
        return false;
    }

    public <T> T get(String key, Class<T> clazz)
    {
        lock.readLock().lock();
        T t = null;

        try {
            if (cache.containsKey(key)) {
                t = convert(clazz, cache.get(key));
            } else {
                if (null == spUtils) {
                    spUtils = SpUtils.getInstance("jadyunsdk");
                }

                // A value read from storage is returned but not added to the map, so later reads
                // of this key go to storage again.
                t = convert(clazz, SpStorage.get(spUtils, key, clazz));
            }
        } catch (Exception e) {
            Logger.error("DataCache", e.getMessage());
            ErrorLogger.log("", jad_an.CACHE_READ_CACHE_ERROR.jad_an, jad_an.CACHE_READ_CACHE_ERROR.jad_an(e.getMessage()));
        }

        lock.readLock().unlock();
        return t;
    }

    // Parses the stored value into the requested primitive type; other types are returned unchanged
    public final <T> T convert(Class<T> clazz, Object value)
    {
        // Example: value "42" with int.class yields Integer 42, while Integer.class matches no
        // branch below and returns value as cast; "abc" with int.class throws, is logged and gives
        // null.
        if (null == value)
            return null;

        try {
            T t = (T) value;
            String strValue = String.valueOf(value);

            // An empty string counts as no value.
            if (TextUtils.isEmpty(strValue))
                return null;

            if (clazz == String.class) {
                t = (T) strValue;
            } else if (clazz == Integer.TYPE) {
                t = (T) Integer.valueOf(strValue);
            } else if (clazz == Long.TYPE) {
                t = (T) Long.valueOf(strValue);
            } else if (clazz == Float.TYPE) {
                t = (T) Float.valueOf(strValue);
            } else if (clazz == Boolean.TYPE) {
                t = (T) Boolean.valueOf(strValue);
            } else if (clazz == Double.TYPE) {
                t = (T) Double.valueOf(strValue);
            }

            return t;
        } catch (Exception e) {
            Logger.error("DataCache", e.getMessage());
            ErrorLogger.log("", jad_an.CACHE_READ_CACHE_ERROR.jad_an, jad_an.CACHE_READ_CACHE_ERROR.jad_an(e.getMessage()));
        }
        return null;
    }
}
