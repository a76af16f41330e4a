package com.duoyou.task.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the duoyou game SDK's page fragment: an androidx Fragment whose private WebView
 * field "c" (the field AppGameFragment reads) shows a plain page with the given text, on the
 * title bar colour. It loads nothing from the network.
 */
public class WebViewFragment extends Fragment {

    private WebView c;

    public static WebViewFragment newInstance(String pageHost, String text, int color) {
        Bundle args = new Bundle();
        args.putString("host", pageHost);
        args.putString("text", text);
        args.putInt("color", color);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c = new WebView(inflater.getContext());
        c.setBackgroundColor(requireArguments().getInt("color"));
        c.loadDataWithBaseURL(requireArguments().getString("host"), "<p>" + requireArguments().getString("text") + "</p>",
                "text/html", "utf-8", null);
        return c;
    }
}
