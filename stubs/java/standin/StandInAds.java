package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shared by the ad SDK stand-ins in stubs/java (they stand in for SDKs that no registry serves):
 * a load answers on the main looper, as an SDK does, and a plain ad is a solid placeholder view
 * with the SDK's name and the slot id on it. The placeholder reports its show when it is put on
 * the screen, a click on it is the ad's click, and its "Close" button takes it away and is the
 * ad's close.
 */
public final class StandInAds {

    /** The tag of a placeholder's close button. */
    public static final String CLOSE = "close";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    /** Runs the task on the main looper, after the caller returns. */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** A placeholder ad; any of the three may be null. */
    public static View view(Context context, String label, final Runnable onShow, final Runnable onClick, final Runnable onClose) {
        final FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(Color.rgb(0x28, 0x50, 0x8C));
        ad.setContentDescription(label);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        ad.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(context);
        close.setText("Close");
        close.setTag(CLOSE);
        ad.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ad.setOnClickListener(v -> run(onClick));
        close.setOnClickListener(v -> {
            remove(ad);
            run(onClose);
        });
        ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ad.removeOnAttachStateChangeListener(this);
                if (onShow != null) {
                    post(onShow);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return ad;
    }

    /** Puts the ad into the container in place of what was there. */
    public static View show(ViewGroup container, View ad) {
        remove(ad);
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return ad;
    }

    /** Shows the ad over the whole of the activity, as a full-screen ad's own page would. */
    public static View showFullScreen(Activity activity, View ad) {
        remove(ad);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(ad,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return ad;
    }

    public static void remove(View ad) {
        if (ad != null && ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
    }

    private static void run(Runnable task) {
        if (task != null) {
            task.run();
        }
    }
}
