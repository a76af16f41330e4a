package ad.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bravavik.android.adapter2.AdAdapter;
import com.bravavik.android.widget.NativeAdFactory;
import com.bravavik.android.widget.NativeAdView;
import com.mob.adsdk.AdSdk;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import sdk.ad.AdEntity;

/** The native card: shows at render, a tap opens the ad unless it comes within the click interval, the close icon removes it. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdCardTest {

    @Test
    public void renderTapAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        final List<String> events = new ArrayList<>();
        AdEntity entity = new AdEntity();
        entity.setTitle("Title");
        entity.setDescription("Description");
        entity.setClickUrl("http://127.0.0.1:1/landing");
        NativeAdView card = NativeAdFactory.create(activity, entity, "card-1", 1.5f, 320, new AdAdapter.NativeExpressListener() {
            public void onAdLoad(List<AdSdk.NativeExpressAd> ads) {
            }

            public void onError(String id, int code, String msg) {
            }

            public void onAdShow(String id) {
                events.add("show " + id);
            }

            public void onAdClose(String id) {
                events.add("close " + id);
            }

            public void onAdClick(String id) {
                events.add("click " + id);
            }
        });
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View view = (View) card;
        root.addView(view);
        card.render();
        assertEquals("[show card-1]", events.toString());

        tap(view);
        assertNotNull("the first tap opens the ad", shadowOf(activity).getNextStartedActivity());
        tap(view);
        assertNull("a tap within the click interval does not", shadowOf(activity).getNextStartedActivity());

        // The description row ends with the close icon.
        FrameLayout image = (FrameLayout) ((android.view.ViewGroup) view).getChildAt(1);
        android.view.ViewGroup row = (android.view.ViewGroup) ((android.view.ViewGroup) view).getChildAt(2);
        assertNotNull(image);
        row.getChildAt(1).performClick();
        assertNull(view.getParent());
        assertEquals("close card-1", events.get(events.size() - 1));
    }

    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
