/*
 * Checks ContainerFragment's error-and-retry cycle. The retry action set before the fragment is
 * attached runs once on attach and shows an error. A tap on the error view runs it again, and this
 * time it swaps in the child fragment. Hiding the container must pass the hidden flag on to the
 * child.
 */
package com.mob.adsdk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mob.adsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerFragmentTest {

    @Test
    public void errorThenATapThatRetriesShowsTheChildAndHintsAreForwarded() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContainerFragment container = ContainerFragment.newInstanceWithArg(0xFF37474F);
        Child child = new Child();
        // The action branches on the tip text. The text is empty on the first run, so the action
        // shows the error; it is filled by the time of the tap, so the action shows the child. One
        // action thus yields one call of each.
        container.setRetryAction(() -> {
            if (container.errorTip == null || container.errorTip.getText().length() == 0) {
                container.showError("no network");
            } else {
                container.showChildFragment(child);
            }
        });
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, container).commitNow();
        assertEquals(View.VISIBLE, container.errorView.getVisibility());
        assertEquals("no network", container.errorTip.getText().toString());

        container.errorView.performClick();
        // After the retry, the child's view must sit directly in d2_draw_video_container, with
        // both the loading and error views gone.
        assertSame(container.getView().findViewById(R.id.d2_draw_video_container), child.getView().getParent());
        assertEquals(View.GONE, container.loadingView.getVisibility());
        assertEquals(View.GONE, container.errorView.getVisibility());
        container.onHiddenChanged(true);
        assertEquals(Boolean.TRUE, child.hidden);
    }

    public static class Child extends Fragment {
        /**
         * Boxed, so null means onHiddenChanged never reached the child.
         */
        Boolean hidden;

        @Override
        public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup parent, android.os.Bundle state) {
            return new View(inflater.getContext());
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            this.hidden = hidden;
        }
    }
}
