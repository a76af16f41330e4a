package example;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mob.adsdk.widget.ContainerFragment;
import com.mob.gamesdk.AppGameFragment;
import com.mob.gamesdk.GameConfig;
import com.mob.gamesdk.GameSdk;
import com.mob.newssdk.NewsSdk;
import com.mob.newssdk.StatsReporter;
import com.mob.newssdk.ThemeConfig;
import com.mob.newssdk.utils.ServerHost;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import news.http.HttpClient;
import news.theme.ThemeListener;
import news.theme.ThemeManager;
import standin.StandInServer;

/**
 * The content SDKs' jobs: game-init, game-page, news-stats, news-theme, container-fragment. The
 * SDKs' server address is the system property that DeviceInfo reads, set to the stand-in server.
 * Pages are shown in a FragmentActivity of their own, as an app shows them.
 */
class ContentJobs {

    static void register(Map<String, ExampleActivity.Job> jobs) {
        jobs.put("game-init", ContentJobs::gameInit);
        jobs.put("game-page", ContentJobs::gamePage);
        jobs.put("news-stats", ContentJobs::newsStats);
        jobs.put("news-theme", ContentJobs::newsTheme);
        jobs.put("container-fragment", ContentJobs::containerFragment);
    }

    /** Init with the params from the server, a listener queued meanwhile, setUserId; then a restart with the server down. */
    private static void gameInit(ExampleActivity host) throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty(ServerHost.HOST_PROPERTY, server.baseUrl());
        GameConfig config = new GameConfig.Builder().appId("game-demo").debug(true).build();
        GameSdk.getInstance().init(host, config, new GameSdk.InitListener() {
            @Override
            public void onSuccess() {
                host.print("init: success, game id " + config.getParams().getAppId() + ", key " + config.getParams().getAppKey());
                GameSdk.getInstance().setUserId("user-1");
                host.print("setUserId: " + GameSdk.getInstance().requireConfig().getUserId());
                server.stop();
                // The app starts again while the server is down: the cached params are used.
                GameSdk.InstanceHolder.INSTANCE = new GameSdk();
                GameConfig again = new GameConfig.Builder().appId("game-demo").build();
                GameSdk.getInstance().init(host, again, listener(host, "init with the server down", () -> {
                    host.print("params from the cache: game id " + again.getParams().getAppId());
                    host.done();
                }));
            }

            @Override
            public void onFailure() {
                host.print("init: failure");
                host.done();
            }
        });
        GameSdk.getInstance().runWhenInitialized(host, () -> host.print("queued listener: told success"),
                () -> host.print("queued listener: told failure"));
    }

    /** The game page: no permission, not logged in, then after login and a tap the game list, with back navigation. */
    private static void gamePage(ExampleActivity host) throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty(ServerHost.HOST_PROPERTY, server.baseUrl());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameSdk.getInstance().init(host, new GameConfig.Builder().appId("game-none").userId("user-1").build(),
                listener(host, "init of an app without games", () -> {
                    AppGameFragment page = show(activity, AppGameFragment.newInstance());
                    host.print("page: " + page.errorTip.getText());
                    GameSdk.InstanceHolder.INSTANCE = new GameSdk();
                    GameSdk.getInstance().init(host, new GameConfig.Builder().appId("game-demo").build(),
                            listener(host, "init of an app with games", () -> {
                                AppGameFragment games = show(activity, AppGameFragment.newInstance(0xFF43A047));
                                host.print("page: " + games.errorTip.getText());
                                GameSdk.getInstance().setUserId("user-1");
                                games.errorView.performClick();
                                WebView list = (WebView) games.webFragment.getView();
                                host.print("after login and a tap: game list shown: " + (list.getParent() == games.getView().findViewById(com.mob.gamesdk.R.id.by_app_game_container))
                                        + ", error view shown: " + (games.errorView.getVisibility() == View.VISIBLE));
                                host.print("canGoBack: " + games.canGoBack());
                                // Robolectric's WebView loads nothing, so the pages the user went through are
                                // put in its history: the list, then a game opened from it.
                                Shadows.shadowOf(list).pushEntryToHistory("http://127.0.0.1/games/");
                                Shadows.shadowOf(list).pushEntryToHistory("http://127.0.0.1/games/1");
                                host.print("a game opened, canGoBack: " + games.canGoBack());
                                games.goBack();
                                host.print("goBack, canGoBack: " + games.canGoBack());
                                server.stop();
                                host.done();
                            }));
                }));
    }

    /**
     * NewsSdk.init (debug on: its log level) posts the init request and the init event, then
     * reportEvent: each post, as the HTTP client's debug log shows it, and what came of it.
     */
    private static void newsStats(ExampleActivity host) throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty(ServerHost.HOST_PROPERTY, server.baseUrl());
        GameConfig config = new GameConfig.Builder().appId("news-demo").userId("user-1").debug(true).build();
        HttpClient.getInstance().setDebug(true);
        NewsSdk.getInstance().init(host, config, null);
        StatsReporter.getInstance().reportEvent("article-open");
        printLogs(host, server);
    }

    /**
     * Once the three requests have failed (the stats ones are fire-and-forget, so only the log
     * tells; NewsSdk logs under the same tag), prints the log.
     */
    private static void printLogs(ExampleActivity host, StandInServer server) {
        if (ShadowLog.getLogsForTag(StatsReporter.TAG).size() < 3) {
            host.container.post(() -> printLogs(host, server));
            return;
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("HttpClient") || item.tag.equals(StatsReporter.TAG)) {
                host.print(item.tag + ": " + item.msg);
            }
        }
        server.stop();
        host.done();
    }

    /**
     * After NewsSdk.init (it sets the app context that the theme prefs use): the theme modes saved
     * and read back, listeners told; a colour from an array that is missing.
     */
    private static void newsTheme(ExampleActivity host) {
        NewsSdk.getInstance().init(host, new GameConfig.Builder().appId("news-demo").build(), null);
        ThemeListener listener = themeRes -> host.print("listener: theme " + host.getResources().getResourceEntryName(themeRes));
        ThemeManager.addListener(listener);
        ThemeManager.setTheme(2);
        host.print("mode 2 saved, current theme: " + host.getResources().getResourceEntryName(ThemeManager.currentTheme()));
        ThemeConfig.getInstance().setThemeResId(android.R.style.Theme_Material_Light);
        host.print("app theme (mode 1), current theme: " + host.getResources().getResourceEntryName(ThemeManager.currentTheme()));
        ThemeManager.setTheme(7);
        host.print("mode 7, current theme: " + host.getResources().getResourceEntryName(ThemeManager.currentTheme()));
        ThemeManager.setTheme(-1);
        host.print("mode -1 ignored, current theme: " + host.getResources().getResourceEntryName(ThemeManager.currentTheme()));
        host.print("colour from a missing array: " + Integer.toHexString(ThemeManager.getColorFromArray(host, 0, 0, 0xFF00897B)));
        host.done();
    }

    /** ContainerFragment: loading, an error, a tap that retries, the child page, hints forwarded. */
    private static void containerFragment(ExampleActivity host) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContainerFragment container = ContainerFragment.newInstanceWithArg(0xFF37474F);
        int[] tries = {0};
        container.setRetryAction(() -> {
            tries[0]++;
            host.print("retry action, try " + tries[0]);
            if (tries[0] == 1) {
                container.showError("no network");
            } else {
                container.showChildFragment(new Page());
            }
        });
        show(activity, container);
        host.print("error view shown: " + (container.errorView.getVisibility() == View.VISIBLE) + ", tip: " + container.errorTip.getText());
        container.errorView.performClick();
        host.print("child page in the container: " + (container.getView().findViewById(com.mob.adsdk.R.id.d2_draw_video_container) == container.childFragment.getView().getParent())
                + ", loading shown: " + (container.loadingView.getVisibility() == View.VISIBLE));
        container.onHiddenChanged(true);
        container.setUserVisibleHint(false);
        host.done();
    }

    /** An app's page shown in a ContainerFragment; it prints the hints it is given. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
            TextView text = new TextView(inflater.getContext());
            text.setText("page");
            return text;
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            System.out.println("page: hidden " + hidden);
        }

        @Override
        public void setUserVisibleHint(boolean visible) {
            super.setUserVisibleHint(visible);
            System.out.println("page: visible to the user " + visible);
        }
    }

    private static <F extends Fragment> F show(FragmentActivity activity, F fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static GameSdk.InitListener listener(ExampleActivity host, String what, Runnable next) {
        return new GameSdk.InitListener() {
            @Override
            public void onSuccess() {
                host.print(what + ": success");
                next.run();
            }

            @Override
            public void onFailure() {
                host.print(what + ": failure");
                next.run();
            }
        };
    }
}
