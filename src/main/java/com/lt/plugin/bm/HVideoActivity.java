package com.lt.plugin.bm;

/**
 * The video page of the unit in extra k_extra, under the title k_title, dark when k_dark_theme is
 * set.
 */
public class HVideoActivity extends FeedVideoActivity {

    @Override
    protected boolean isFeed() {
        return false;
    }
}
