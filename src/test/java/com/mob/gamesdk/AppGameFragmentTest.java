/*
 * Walks AppGameFragment through its access states, with a fresh GameSdk before each init. An app
 * id the server denies shows the no-permission tip. One without a user id shows the not-logged-in
 * tip, and setting the user id then tapping the error view loads the game-list web view. The test
 * also checks back navigation through that view's history. Finally, it checks that init params
 * arriving after the fragment is removed create no web fragment.
 */
package com.mob.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.mob.newssdk.utils.ServerHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppGameFragmentTest {

    @Test
    public void pageShowsNoPermissionNotLoggedInThenTheGameListAfterLoginAndATap() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty(ServerHost.HOST_PROPERTY, server.baseUrl());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        GameSdk.InstanceHolder.INSTANCE = new GameSdk();
        // The told list is shared by all three inits, so each wait counts the running total: 1, 2,
        // then 3.
        GameSdk.getInstance().init(activity, new GameConfig.Builder().appId("game-none").userId("u1").build(), GameSdkTest.recorder(told, "none"));
        GameSdkTest.awaitMain(() -> told.size() == 1);
        assertEquals("未开通权限", show(activity).errorTip.getText().toString());

        GameSdk.InstanceHolder.INSTANCE = new GameSdk();
        GameSdk.getInstance().init(activity, new GameConfig.Builder().appId("game-demo").build(), GameSdkTest.recorder(told, "demo"));
        GameSdkTest.awaitMain(() -> told.size() == 2);
        AppGameFragment page = show(activity);
        assertEquals("未登录", page.errorTip.getText().toString());
        // The error view's tap is the retry. With a user id now set it is expected to succeed,
        // attaching webFragment's view inside by_app_game_container and hiding the error view.
        GameSdk.getInstance().setUserId("u1");
        page.errorView.performClick();
        WebView list = (WebView) page.webFragment.getView();
        assertSame(page.getView().findViewById(R.id.by_app_game_container), list.getParent());
        assertEquals(View.GONE, page.errorView.getVisibility());

        // Two history entries make canGoBack true; goBack leaves one, so it turns false.
        Shadows.shadowOf(list).pushEntryToHistory("http://127.0.0.1/games/");
        Shadows.shadowOf(list).pushEntryToHistory("http://127.0.0.1/games/1");
        assertTrue(page.canGoBack());
        page.goBack();
        assertEquals(false, page.canGoBack());

        // Params that arrive after the page was removed leave it alone.
        GameSdk.InstanceHolder.INSTANCE = new GameSdk();
        // The page is shown and removed before this init answers, so the params reach a detached
        // fragment, which must leave webFragment null.
        GameSdk.getInstance().init(activity, new GameConfig.Builder().appId("game-demo").userId("u1").build(), GameSdkTest.recorder(told, "again"));
        AppGameFragment removed = show(activity);
        activity.getSupportFragmentManager().beginTransaction().remove(removed).commitNow();
        GameSdkTest.awaitMain(() -> told.size() == 3);
        assertNull(removed.webFragment);
        server.stop();
    }

    private static AppGameFragment show(FragmentActivity activity) {
        AppGameFragment page = AppGameFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        return page;
    }
}
