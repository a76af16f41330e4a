/*
 * Hosts one child fragment in a layout that also holds a loading view and an error view, and lets
 * the owner switch between them. The owner sets a retry action, then calls showChildFragment or
 * showError once loading ends. The retry action runs on resume while no child is shown, and when
 * the error view is tapped. Hidden and user-visible changes are passed to the child, and the color
 * given to newInstanceWithArg paints the error view.
 */
package com.mob.adsdk.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravavik.android.util.StringUtil;
import com.mob.adsdk.R;

public class ContainerFragment extends Fragment {
    /**
     * Argument key under which newInstanceWithArg stores the background color and onCreate reads
     * it back.
     */
    public static final String ARG_INDEX = StringUtil.decode("<7[/2/,");
    public View loadingView, errorView;
    public TextView errorTip;
    /**
     * Stays 0, which is fully transparent, when the fragment comes from newInstance, because no
     * arguments are set.
     */
    public int backgroundColor;
    public Fragment childFragment;
    public Runnable retryAction;

    public static ContainerFragment newInstance() {
        return new ContainerFragment();
    }

    public static ContainerFragment newInstanceWithArg(int backgroundColor) {
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, backgroundColor);
        ContainerFragment fragment = new ContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            backgroundColor = getArguments().getInt(ARG_INDEX);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is cast to ViewGroup because initViews adds the loading and error views to it,
        // so the layout's root must be a ViewGroup.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.d2_fragment_draw_video, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (childFragment != null) {
            // The child's own callback is called directly, so it learns that its parent's
            // visibility changed.
            childFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 子页面尚未加载时，重新触发加载
        if (childFragment == null && retryAction != null) {
            retryAction.run();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (childFragment != null) {
            // Guarded because the hint can arrive before any child is shown, and the same hint is
            // then not replayed to a later child.
            childFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Needs onCreateView to have run, since loadingView and errorView are only set there. Storing
     * the child also stops the onResume retries.
     */
    public void showChildFragment(Fragment fragment) {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        childFragment = fragment;
        // A synchronous commit means the child is attached when this returns; the state-loss
        // variant also lets it run after the state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.d2_draw_video_container, fragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * Does not touch childFragment, so a child shown earlier stays in place under the error view.
     */
    public void showError(String errMsg) {
        loadingView.setVisibility(View.GONE);
        errorTip.setText(errMsg);
        errorView.setVisibility(View.VISIBLE);
    }

    public void setRetryAction(Runnable retryAction) {
        this.retryAction = retryAction;
    }

    public final void initViews(ViewGroup parent) {
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.d2_view_loading, parent, false);
        parent.addView(loadingView);
        // Added after the loading view, so where they overlap the error view is drawn above it.
        errorView = LayoutInflater.from(getActivity()).inflate(R.layout.d2_view_error, parent, false);
        errorTip = errorView.findViewById(R.id.error_tip);
        errorView.setVisibility(View.GONE);
        errorView.setBackgroundColor(backgroundColor);
        parent.addView(errorView);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no retry action a tap does nothing; otherwise loading shows again until the
                // action leads to showChildFragment or showError.
                if (retryAction != null) {
                    loadingView.setVisibility(View.VISIBLE);
                    retryAction.run();
                }
            }
        });
    }
}
