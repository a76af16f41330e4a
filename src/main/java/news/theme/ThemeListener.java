package news.theme;

/**
 * Told by ThemeManager when the theme changes, with the style resource of the new theme.
 */
public interface ThemeListener {

    void onThemeChanged(int themeRes);
}
