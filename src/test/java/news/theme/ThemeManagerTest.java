/*
 * Checks ThemeManager.setTheme. Mode 2 is saved to ThemePrefs and selects the night style. A theme
 * set on ThemeConfig then takes over. Mode 5 gives the default style again. Listeners are told
 * each new theme, including the one set through ThemeConfig.
 */
package news.theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mob.gamesdk.GameConfig;
import com.mob.newssdk.NewsSdk;
import com.mob.newssdk.R;
import com.mob.newssdk.ThemeConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import news.prefs.ThemePrefs;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    @Test
    public void modesAreSavedAndListenersToldTheirTheme() {
        Context context = RuntimeEnvironment.getApplication();
        NewsSdk.getInstance().init(context, new GameConfig.Builder().appId("news-demo").build(), null);
        List<Integer> told = new ArrayList<>();
        ThemeListener listener = told::add;
        ThemeManager.addListener(listener);

        ThemeManager.setTheme(2);
        assertEquals(2, ThemePrefs.getMode());
        assertEquals(R.style.news_NightTheme, ThemeManager.currentTheme());
        ThemeConfig.getInstance().setThemeResId(android.R.style.Theme_Material);
        assertEquals(android.R.style.Theme_Material, ThemeManager.currentTheme());
        ThemeManager.setTheme(5);
        assertEquals(R.style.news_DefaultTheme, ThemeManager.currentTheme());
        // -1 is expected to be ignored: the saved mode stays 5 and the listener gets no fourth
        // call.
        ThemeManager.setTheme(-1);
        assertEquals(5, ThemePrefs.getMode());
        assertEquals(List.of(R.style.news_NightTheme, android.R.style.Theme_Material, R.style.news_DefaultTheme), told);
        // With zeros for the other arguments, the fallback color comes back unchanged.
        assertEquals(0xFF00897B, ThemeManager.getColorFromArray(context, 0, 0, 0xFF00897B));
    }
}
