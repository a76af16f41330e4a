/*
 * Maps an integer mode to a theme style resource, saves the chosen mode through ThemePrefs and
 * tells registered listeners. setTheme first resolves the mode into a ThemeChangedEvent and
 * notifies every live listener, and only then saves the mode, ignoring any save error. Listeners
 * sit in a static map of weak references keyed by their hash codes, and entries whose listener has
 * been collected are removed during notification. currentTheme re-reads the saved mode on every
 * call; getColorFromArray reads a single color from an array resource, falling back to a default.
 */
package news.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;

import com.mob.newssdk.R;
import com.mob.newssdk.ThemeConfig;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import news.prefs.ThemePrefs;

public class ThemeManager {
    public static final int defaultTheme = R.style.news_DefaultTheme;
    public static final int nightTheme = R.style.news_NightTheme;

    /**
     * Values are weak, so a listener the app no longer references can be collected; registering
     * the same listener again replaces its single entry.
     */
    public static final Map<String, WeakReference<ThemeListener>> listeners = new HashMap<>();



    public static int resolveTheme(int mode) {
        return modeToThemeRes(mode);
    }

    public static int loadSavedMode() {
        return ThemePrefs.getMode();
    }

    public static void setTheme(int mode) {
        // Negative modes are ignored with no notification or save; 0 and values other than 1 and 2
        // resolve to the default theme.
        if (mode < 0) {// wrong param
            return;
        }
        // Listeners receive the resolved style resource, not the mode; because saving comes after,
        // currentTheme called inside a callback may still see the old mode.
        notifyListeners(new ThemeChangedEvent(mode));
        try {
            // If saving throws, listeners have already switched but the mode is not persisted.
            ThemePrefs.setMode(mode);
        } catch (Throwable e) {
        }
    }

    // mode 1 takes the app-supplied theme, mode 2 the night theme, anything else the default
    public static int modeToThemeRes(int mode) {
        if (mode == 1) {
            return ThemeConfig.getInstance().getThemeResId();
        }
        if (mode == 2) {
            return nightTheme;
        }
        return defaultTheme;
    }

    public static int currentTheme() {
        // For example, a saved mode of 3 resolves to defaultTheme.
        return modeToThemeRes(loadSavedMode());
    }

    public static void addListener(ThemeListener listener) {
        if (listener == null) {
            return;
        }
        listeners.put(String.valueOf(listener.hashCode()), new WeakReference<>(listener));
    }

    public static void notifyListeners(ThemeChangedEvent event) {
        Iterator<Map.Entry<String, WeakReference<ThemeListener>>> iterator = listeners.entrySet().iterator();
        for (; iterator.hasNext(); ) {
            Map.Entry<String, WeakReference<ThemeListener>> next = iterator.next();
            String key = next.getKey();
            WeakReference<ThemeListener> value = next.getValue();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if (value != null) {
                ThemeListener themeListener = value.get();
                if (themeListener != null) {
                    themeListener.onThemeChanged(event.themeRes);
                } else {
                    // Removing through the iterator drops dead entries without a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
    }


    public static class ThemeChangedEvent {

        public final int themeRes;


        public ThemeChangedEvent(int mode) {
            // Resolved when the event is built, so mode 1 uses ThemeConfig's resource id at that
            // moment.
            themeRes = resolveTheme(mode);
        }
    }

    /**
     * Returns defColor when the array cannot be loaded; getColor also falls back to defColor for
     * an entry without a value.
     */
    public static int getColorFromArray(Context context, int idRes, int index, int defColor) {
        TypedArray ta = null;
        try {
            ta = context.getResources().obtainTypedArray(idRes);
        } catch (Exception e) {
        }

        if (ta == null) {
            return defColor;
        }
        int color = ta.getColor(index, defColor);
        // Recycling returns the array to the resources pool, so ta must not be read after this.
        ta.recycle();

        return color;
    }
}
