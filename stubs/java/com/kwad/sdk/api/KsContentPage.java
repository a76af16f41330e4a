package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.function.Consumer;

/**
 * Stand-in for the Kuaishou ad SDK (not served by any registry): called members only. The content
 * page is a fragment with one solid placeholder per video; a tap goes to the next video. Its
 * listeners hear the page and the video as the fragment is resumed, paused and tapped.
 */
public class KsContentPage {
    private final long posId;
    private PageListener pageListener;
    private VideoListener videoListener;
    private final Page fragment = new Page();

    KsContentPage(long posId) {
        this.posId = posId;
        fragment.owner = this;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public static class ContentItem {
        public String id;
        public int materialType;
        public int position;
        public long videoDuration;

        @Override
        public String toString() {
            return "ContentItem{id=" + id + ", position=" + position + "}";
        }
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    /** The page's fragment. */
    public static class Page extends Fragment {
        KsContentPage owner;
        private ContentItem item;
        private TextView view;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            view = new TextView(inflater.getContext());
            view.setBackgroundColor(Color.rgb(0x8C, 0x28, 0x50));
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> {
                video(l -> l.onVideoPlayCompleted(item));
                page(l -> l.onPageLeave(item));
                enter(item.position + 1);
            });
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (item == null) {
                enter(0);
            } else {
                page(l -> l.onPageResume(item));
                video(l -> l.onVideoPlayResume(item));
            }
        }

        @Override
        public void onPause() {
            video(l -> l.onVideoPlayPaused(item));
            page(l -> l.onPagePause(item));
            super.onPause();
        }

        private void page(Consumer<PageListener> call) {
            if (owner.pageListener != null) call.accept(owner.pageListener);
        }

        private void video(Consumer<VideoListener> call) {
            if (owner.videoListener != null) call.accept(owner.videoListener);
        }

        /**
         * Each item gets the fixed material type 1 and duration 15000, where Kuaishou's SDK gives
         * the values of real content; onVideoPlayError is never called here.
         */
        private void enter(int position) {
            item = new ContentItem();
            item.id = owner.posId + "-" + position;
            item.materialType = 1;
            item.position = position;
            item.videoDuration = 15000;
            view.setText("Kuaishou content " + item.id);
            page(l -> l.onPageEnter(item));
            video(l -> l.onVideoPlayStart(item));
        }
    }
}
