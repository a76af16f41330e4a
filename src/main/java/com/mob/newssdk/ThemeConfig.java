/*
 * Lazily created singleton holding the reading font scale and the background theme style. The font
 * scale is read from ThemePrefs when the instance is built, and the theme defaults to
 * news_DefaultTheme.
 */
package com.mob.newssdk;

import androidx.annotation.StyleRes;

import news.prefs.ThemePrefs;
import news.theme.ThemeManager;

public class ThemeConfig {

    public float fontScale;
    /**
     * 阅读区背景主题，详见{@link com.mob.newssdk.R.style}对于Style的定义
     */
    @StyleRes
    public int themeResId;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    public static volatile ThemeConfig instance;

    public ThemeConfig() {
        super();
        // Read once at construction, so later changes in ThemePrefs are not seen by this instance.
        fontScale = ThemePrefs.getFontScale();
        themeResId = R.style.news_DefaultTheme;
    }

    public static ThemeConfig getInstance() {
        if (instance == null) {
            synchronized (ThemeConfig.class) {
                if (instance == null) {
                    instance = new ThemeConfig();
                }
            }
        }
        return instance;
    }

    @StyleRes
    public int getThemeResId() {
        return themeResId;
    }

    public float getFontScale() {
        return fontScale;
    }

    public void setThemeResId(@StyleRes int themeResId) {
        this.themeResId = themeResId;
        // Besides storing the id, this also calls ThemeManager with a fixed argument.
        ThemeManager.setTheme(1);
    }

    /**
     * Font levels run from 3 to 10, and both bounds are fixed.
     */
    public int getMinFontLevel() {
        return 3;
    }

    public int getMaxFontLevel() {
        return 10;
    }
}
