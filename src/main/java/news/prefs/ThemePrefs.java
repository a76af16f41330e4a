package news.prefs;

import com.bravavik.android.storage.KeyValueStore;

/**
 * The reader's saved theme mode and font scale, in the store of the application context that the
 * SDK's init set (AppContext2).
 */
public class ThemePrefs {

    static final String MODE = "news_theme_mode";
    static final String FONT_SCALE = "news_font_scale";

    /** 0 (the default theme) until a mode is saved. */
    public static int getMode() {
        return KeyValueStore.getInstance().getInt(MODE, 0);
    }

    public static void setMode(int mode) {
        KeyValueStore.getInstance().putInt(MODE, mode);
    }

    /** 1 (the normal size) until a scale is saved. */
    public static float getFontScale() {
        return Float.parseFloat(KeyValueStore.getInstance().getString(FONT_SCALE, "1"));
    }
}
