package com.lt.plugin.bm;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mob.adsdk.AdSdk;
import com.mob.adsdk.widget.ContainerFragment;

/**
 * The draw-video feed of the unit in extra k_extra, hosted in a ContainerFragment: the platform's
 * page when it gives one, else the error with a retry.
 */
public class FeedVideoActivity extends FragmentActivity {

    public ContainerFragment container;

    /** The feed; HVideoActivity shows the unit's video page instead. */
    protected boolean isFeed() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("k_title"));
        container = ContainerFragment.newInstanceWithArg(getIntent().getBooleanExtra("k_dark_theme", false) ? Color.BLACK : Color.WHITE);
        container.setRetryAction(this::load);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, container).commitNow();
    }

    private void load() {
        Fragment page = AdSdk.getInstance().getContentFragment(this, getIntent().getStringExtra("k_extra"), isFeed(),
                (code, msg) -> container.showError(msg));
        if (page != null) {
            container.showChildFragment(page);
        }
    }
}
