package com.bravavik.android.cache;

/** Writes and reads one value of a preferences file, keeping its type where the file can. */
public class SpStorage {

    /** True once the value is written to the file. */
    public static boolean put(SpUtils sp, String key, Object value) {
        android.content.SharedPreferences.Editor editor = sp.prefs.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        return editor.commit();
    }

    /** The stored value as it was written, or null; DataCache converts it to the class asked for. */
    public static <T> Object get(SpUtils sp, String key, Class<T> clazz) {
        return sp.prefs.getAll().get(key);
    }
}
