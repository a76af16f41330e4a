/*
 * Shows a floating, draggable ad that rotates among the entries of an ad group, chosen at random
 * by weight, and plays each entry's frames as an animation. setupAd stores the id, group and
 * listener and calls startRotation. startRotation sums the weights into totalWeight, then posts a
 * runnable on the handler that picks an entry, loads its frames and reposts itself. When the
 * frames arrive, the loader callback sets loaded, swaps the child views, reports the show and
 * notifies the listener. From then on onMeasure fixes the view's size. The handler's pending
 * callbacks are cleared on detach and whenever rotation restarts.
 */
package ad.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bravavik.android.config.AdReporter;
import com.bravavik.android.gb.FrameAnimationLoader;
import com.bravavik.android.source.AdSourceType;
import com.bravavik.android.util.StringUtil;
import com.mob.adsdk.AdSdk;
import com.mob.adsdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.bravavik.android.utils.DisplayUtils;

public class FloatAdView extends SlidableFloatFrameLayout {

    /**
     * Kept by setupAd and passed as the ad id to every AdReporter call in this class.
     */
    public String adId;
    public com.bravavik.android.ab.FloatAdGroup adGroup;

    /**
     * The entry picked by the latest rotation tick. onMeasure, the frame and view builders and
     * both click handlers read it when they run, not when they were created.
     */
    public com.bravavik.android.ab.FloatAdGroup.Ad currentAd;

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs the view; it carries only the rotation runnable.
     */
    public final Handler handler = new Handler();

    /**
     * False while frames for currentAd are loading and true after onLoaded, which switches
     * onMeasure from the parent's specs to the ad's fixed size.
     */
    public boolean loaded;
    public final Random random = new Random();
    /**
     * Upper bound (exclusive) for the random draw in pickWeightedAd; startRotation recomputes it.
     */
    public int totalWeight;
    public int attachMargin;
    public AdSdk.FloatViewListener listener;


    public FloatAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * 吸入边缘间距
     */
    @Override
    public int getAttachMargin() {
        // Pixel value stored by setAttachMargin; 0 until that is called.
        return attachMargin;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending rotation tick, so no further picks or frame loads start once the
        // view has left the window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until frames load, the parent's specs apply. After that the size is fixed to getWidth() by getHeight(),
        // plus 5 on each side when isShowClose() is set, which leaves room for the top-end close button.
        if (currentAd != null && loaded) {
            int margin = currentAd.isShowClose() ? 5 : 0;
            int width = DisplayUtils.dpToPx(getContext(), currentAd.getWidth() + margin);
            int height = DisplayUtils.dpToPx(getContext(), currentAd.getHeight() + margin);

            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAttachMargin(int attachMargin) {
        // The value is stored already passed through dpToPx, because the base class compares
        // getAttachMargin directly with view positions.
        this.attachMargin = DisplayUtils.dpToPx(getContext(), attachMargin);
    }

    /**
     * Calling this again replaces the group and listener; startRotation discards the previous tick
     * before it posts a new one.
     */
    public void setupAd(final String adId, final com.bravavik.android.ab.FloatAdGroup adGroup, final AdSdk.FloatViewListener listener) {
        this.adId = adId;
        this.adGroup = adGroup;
        this.listener = listener;
        startRotation();
    }


    /**
     * 开始广告轮播
     */
    public final void startRotation() {
        if (adGroup == null) return;
        updateTotalWeight();
        // Keeps a single self-reposting chain; without this, each call would add another runnable,
        // and rotations would stack.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null pick ends the chain: nothing is loaded and nothing is reposted.
                currentAd = pickWeightedAd();
                if (currentAd != null) {
                    loadImages();
                    // The runnable reposts itself every getInterval() seconds. When getInterval() is 0 or less, only
                    // one ad is shown.
                    if (adGroup.getInterval() > 0) {
                        // The interval is in seconds, so 5 gives a 5000 ms delay before the next
                        // pick.
                        handler.postDelayed(this, adGroup.getInterval() * 1000);
                    }
                }
            }
        });
    }


    /**
     * Sets totalWeight to the sum of every entry's getWeight(); 0 for a null or empty list.
     */
    private void updateTotalWeight() {
        totalWeight = 0;
        List<com.bravavik.android.ab.FloatAdGroup.Ad> ads = adGroup.getAds();
        if (ads == null || ads.size() == 0) return;
        for (com.bravavik.android.ab.FloatAdGroup.Ad info : ads) {
            totalWeight += info.getWeight();
        }
    }

    public final com.bravavik.android.ab.FloatAdGroup.Ad pickWeightedAd() {
        List<com.bravavik.android.ab.FloatAdGroup.Ad> ads = adGroup.getAds();
        // With no weight at all nothing is picked (nextInt throws for 0).
        if (ads == null || ads.size() == 0 || totalWeight <= 0) return null;
        // Walks the running sum until it passes the draw. With weights 2, 3 and 5 (total 10),
        // draws 0–1 give the first entry, 2–4 the second and 5–9 the third. A draw of 4 passes 2,
        // then stops at 5. A zero-weight entry adds nothing to the sum, so it is never picked.
        int value = random.nextInt(totalWeight);
        int tempValue = 0;
        com.bravavik.android.ab.FloatAdGroup.Ad result = null;
        for (com.bravavik.android.ab.FloatAdGroup.Ad info : ads) {
            tempValue += info.getWeight();
            if (value < tempValue) {
                result = info;
                break;
            }
        }
        return result;
    }

    /**
     * 加载图片帧动画
     */
    public final void loadImages() {
        // The old image and close button stay on screen until onLoaded replaces them; only the
        // measuring falls back to the parent's specs meanwhile.
        loaded = false;

        FrameAnimationLoader animator = new FrameAnimationLoader();
        ArrayList<String> frameUrls = new ArrayList<>();

        // Builds one URL per frame, getFrameCount() frames in all.
        for (int i = 0; i < currentAd.getFrameCount(); i++) {
            frameUrls.add(getFrameUrl(i));
        }
        animator.setUrls(frameUrls);
        animator.setFrameDuration(currentAd.getFrameDuration());
        // Frame size goes to the loader in pixels, the same size addAnimatedImage gives the image
        // view.
        animator.setSize(DisplayUtils.dpToPx(getContext(), currentAd.getWidth()), DisplayUtils.dpToPx(getContext(), currentAd.getHeight()));

        animator.setCallback(new FrameAnimationLoader.Callback() {
            @Override
            public void onLoaded(AnimationDrawable drawable) {
                loaded = true;
                // Clears the previous rotation's children, so only one image and at most one close
                // button are present.
                removeAllViews();
                addAnimatedImage(drawable);
                addCloseButton();
                // Report code 1 marks a show; this class passes 2 on click, 7 on close, and 4 with
                // -11000 on a failed load.
                AdReporter.getInstance().report(null, null, adId, AdSourceType.FLOAT, null, 1, 0, null, null, 0);
                if (listener != null) listener.onShow();
            }

            @Override
            public void onError() {
                // On failure, loaded stays false and the previous children remain; the rotation
                // tick still reposts if an interval is set.
                AdReporter.getInstance().report(null, null, adId, AdSourceType.FLOAT, null, 4, -11000, null, StringUtil.decode("\u837e\u994e\ub293\u7121\u6b85\u74af"), 0);
                if (listener != null)
                    listener.onError(null, -11000, StringUtil.decode("\u837e\u994e\ub293\u7121\u6b85\u74af"));
            }
        });
        animator.load(getContext());
    }


    /**
     * 获取单帧图
     */
    public final String getFrameUrl(int i) {
        // Frame i lives in a folder named after getImageUrl() without its extension: "ads/spin.gif" gives
        // "ads/spin/3.png" for i of 3. An empty getImageUrl(), or one with no dot, yields "".
        String url = currentAd.getImageUrl();
        if (TextUtils.isEmpty(url)) return "";
        int index = url.lastIndexOf(".");
        if (index == -1) return "";
        return url.substring(0, index) + "/" + i + ".png";
    }

    /**
     * 添加帧动画到父容器
     */
    public final void addAnimatedImage(AnimationDrawable drawable) {
        ImageView imageView = new ImageView(getContext());

        // The image takes the ad size without the 5 dp that onMeasure adds and sits at the
        // bottom-start. The spare strip is left at the top and end, under the close button.
        int w = DisplayUtils.dpToPx(getContext(), currentAd.getWidth());
        int h = DisplayUtils.dpToPx(getContext(), currentAd.getHeight());

        LayoutParams lp = new LayoutParams(w, h);
        lp.gravity = Gravity.BOTTOM | Gravity.START;

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = currentAd.getClickType();
                String link = currentAd.getLink();
                // Only this click type opens the link in a web activity, which needs the view's
                // context to be an Activity for the cast. Any other type is just reported.
                if (StringUtil.decode("'9<").equals(type)) {
                    AdSdk.getInstance().startWebActivity((Activity) getContext(), link, null);
                }
                AdReporter.getInstance().report(null, null, adId, AdSourceType.FLOAT, null, 2, 0, null, null, 0);
                if (listener != null) listener.onClick();
            }
        });
        imageView.setImageDrawable(drawable);
        // Starts the frame loop before the view is added, so playback begins as soon as it is
        // shown.
        drawable.start();
        addView(imageView, lp);
    }

    public final void addCloseButton() {
        // 如果不显示关闭按钮，则返回
        if (!currentAd.isShowClose()) return;
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.d2_float_close);

        // A 10 dp square at the top-end, overlapping the extra margin onMeasure reserves.
        int size = DisplayUtils.dpToPx(getContext(), 10.0F);

        LayoutParams lp = new LayoutParams(size, size);
        lp.gravity = Gravity.TOP | Gravity.END;

        addView(imageView, lp);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching from the parent triggers onDetachedFromWindow if the view was
                // attached, which also stops the rotation.
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup)
                    ((ViewGroup) parent).removeView(FloatAdView.this);

                AdReporter.getInstance().report(null, null, adId, AdSourceType.FLOAT, null, 7, 0, null, null, 0);
                if (listener != null) listener.onClose();
            }
        });
    }
}
