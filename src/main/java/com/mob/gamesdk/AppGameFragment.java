/*
 * Shows a game list web page from DyAdApi as a child fragment once GameSdk has loaded its remote
 * params. Each resume calls loadGame, which checks that a user is set and skips the work when that
 * user's page is already shown. Otherwise it waits for GameSdk to initialize and puts a new web
 * fragment into the container, or shows a reason in the error view, whose tap forces a reload.
 * canGoBack and goBack let the host send back presses to the WebView inside the web fragment.
 */
package com.mob.gamesdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duoyou.task.openapi.DyAdApi;
import com.duoyou.task.sdk.WebViewFragment;
import com.bravavik.android.bc.FieldReader;
import news.model.AppConfig;

public class AppGameFragment extends Fragment {

    public View errorView;
    public TextView errorTip;
    public WebViewFragment webFragment;
    /**
     * User whose page is shown now; it stays null until the first successful load and is compared
     * in loadGame.
     */
    public String userId;

    public static AppGameFragment newInstance() {
        return new AppGameFragment();
    }

    /**
     * The color is set on the shared DyAdApi object, not stored on this fragment or in its
     * arguments.
     */
    public static AppGameFragment newInstance(@ColorInt int titleBarColor) {
        // 设置游戏系统栏颜色
        DyAdApi.getDyAdApi().setTitleBarColor(titleBarColor);
        return new AppGameFragment();
    }

    /**
     * False while no web fragment exists, or when the read yields no WebView.
     */
    public boolean canGoBack() {
        if (null != webFragment) {
            // 得到Web容器中的WebView对象
            WebView webView = (WebView) FieldReader.read(webFragment, "c", false);
            if (null != webView) {
                return webView.canGoBack();
            }
        }
        return false;
    }

    public void goBack() {
        if (null != webFragment) {
            // 得到Web容器中的WebView对象
            WebView webView = (WebView) FieldReader.read(webFragment, "c", false);
            if (null != webView) {
                webView.goBack();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.by_fragment_app_game, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes false, so coming back to the page reloads only when the user has changed.
        loadGame(false);
    }

    public final void loadGame(boolean reloadParams) {
        GameConfig config = GameSdk.getInstance().requireConfig();
        if (TextUtils.isEmpty(config.getUserId())) {
            showError("未登录");
            return;
        }
        // Example: after user "a" was shown, a resume with "a" returns here; after
        // GameSdk.setUserId("b"), or a tap on the error view, the page loads again.
        if (!reloadParams && config.getUserId().equals(userId)) {
            // 用户未变更且未要求重新加载，无需刷新游戏
            return;
        }
        // Runs the success action at once if GameSdk is already initialized, or later when its
        // params fetch ends.
        GameSdk.getInstance().runWhenInitialized(getActivity(), new Runnable() {
            @Override
            public void run() {
                // The params may arrive after the page has left its activity; it has no child
                // fragments then, and the next resume loads again.
                if (!isAdded()) {
                    return;
                }
                GameConfig config = GameSdk.getInstance().requireConfig();
                AppConfig params = config.getParams();
                // 已经初始化
                if (TextUtils.isEmpty(params.getAppId())) {
                    showError("未开通权限");
                    return;
                }
                // Set only after a successful setup, so a failed load leaves the old value and the
                // next resume tries again.
                userId = config.getUserId();
                errorView.setVisibility(View.GONE);
                // Each load creates a new web fragment and replaces the old one, so the reflective
                // read in goBack always sees the current page.
                webFragment = DyAdApi.getDyAdApi().getAdListFragment(userId, params.getHost());
                getChildFragmentManager().beginTransaction().replace(R.id.by_app_game_container, webFragment)
                        .commitNowAllowingStateLoss();
            }
        }, new Runnable() {
            @Override
            public void run() {
                // The error view stays tappable, so the user can retry with loadGame(true).
                showError("初始化失败，请稍后重试");
            }
        });
    }

    public final void initViews(ViewGroup parent) {
        // Added last to the root, so the error view is drawn above the game container while it is
        // visible.
        errorView = LayoutInflater.from(getActivity()).inflate(R.layout.by_view_error, parent, false);
        errorTip = errorView.findViewById(R.id.by_error_tip);
        errorView.setVisibility(View.GONE);
        parent.addView(errorView);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGame(true);
            }
        });
    }

    /**
     * Leaves the web fragment in place; the error view only covers it.
     */
    public final void showError(String errMsg) {
        errorTip.setText(errMsg);
        errorView.setVisibility(View.VISIBLE);
    }
}
