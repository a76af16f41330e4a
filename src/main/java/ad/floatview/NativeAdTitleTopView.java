/*
 * Builds a white native ad card with three stacked parts: a one-line title, an image whose height
 * follows width and imageRatio with a logo overlay, and a row holding the description and a close
 * icon. The setters must run before render, because render and its builders read adEntity, width,
 * imageRatio, unitId and nativeAdListener. render clears and rebuilds the children, wires a click
 * listener that calls onAdClick and a touch listener that reports each tap with its coordinates
 * and passes it to AdClickHandler. Last, it fires onAdShow and posts a show report that reads the
 * card's size.
 */
package ad.floatview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bravavik.android.adapter2.AdAdapter;
import com.bravavik.android.common.UserSession;
import com.bravavik.android.widget.NativeAdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bravavik.android.adrequest.AdClickHandler;
import com.mob.adsdk.R;

import sdk.ad.AdEntity;
import d2.touch.TouchInfo;
import com.bravavik.android.utils.DisplayUtils;

public class NativeAdTitleTopView extends LinearLayout implements NativeAdView {

    public AdAdapter.NativeExpressListener nativeAdListener;
    public String unitId;
    public AdEntity adEntity;
    /**
     * Card width in dp, converted in buildImageArea; imageRatio is the width-to-height ratio used
     * for the image box.
     */
    public float width;
    public double imageRatio;

    public NativeAdTitleTopView(@NonNull Context context) {
        super(context);

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 17 dp on all four sides; the image height calculation subtracts the horizontal part.
        int padding = DisplayUtils.dpToPx(getContext(), 17.0F);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void destroy() {
        // Removes the card from its parent and does nothing more; it can be re-added and rendered
        // again.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    @Override
    public void render() {
        // Clearing first keeps repeated render calls from stacking duplicate sections.
        removeAllViews();
        // The call order sets the vertical order: title, image, then the description row with its
        // close icon.
        buildTitleText();
        buildImageArea();
        buildTitleRow();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs nativeAdListener to have been set.
                nativeAdListener.onAdClick(unitId);
            }
        });

        setOnTouchListener(new OnTouchListener() {

            // Down coordinates are kept here between events, so the ACTION_UP branch can send both
            // ends of the tap in TouchInfo.
            private float downX = 0, downRawX = 0, downY = 0, downRawY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downRawX = event.getRawX();
                        downY = event.getY();
                        downRawY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        // If checkClickInterval returns false, this tap is not reported or handled
                        // here; the click listener still runs.
                        if (!UserSession.checkClickInterval()) break;
                        TouchInfo ti = new TouchInfo(downX, downRawX, downY, downRawY, event.getX(), event.getRawX(),
                                event.getY(), event.getRawY(), v.getWidth(), v.getHeight());
                        com.bravavik.android.db.TrackingReporter.getInstance().reportClick(adEntity, 12, ti);
                        AdClickHandler.handleClick(getContext(), adEntity, ti);
                        break;
                }
                // Returning false does not consume the event, so the click listener and onAdClick
                // still fire.
                return false;
            }
        });
        // onAdShow is sent at once. The show report is posted and reads getWidth and getHeight
        // only when it runs; these stay 0 until a layout pass.
        nativeAdListener.onAdShow(unitId);

        post(new Runnable() {
            @Override
            public void run() {
                com.bravavik.android.db.TrackingReporter.getInstance().reportShow(adEntity, 11, getWidth(), getHeight());
            }
        });
    }

    public void setAdEntity(AdEntity adEntity) {
        this.adEntity = adEntity;
    }

    public void setImageRatio(double imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setNativeExpressAdListener(AdAdapter.NativeExpressListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setWidth(float width) {
        this.width = width;
    }



    public final void buildTitleRow() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // The row matches the card's inner width, so the description's weight can take all the
        // space beside the close icon.
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(getContext());
        // The description wraps to at most two lines and is cut with an ellipsis after that.
        textView.setText(adEntity.getDescription());
        textView.setTextColor(0xff666666);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(2);
        textView.setTextSize(12);

        // Zero width with weight 1 gives the text the space left of the close icon, with a 15 dp
        // gap and 2 dp below.
        LinearLayout.LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        lp.rightMargin = DisplayUtils.dpToPx(getContext(), 15.0F);
        lp.bottomMargin = DisplayUtils.dpToPx(getContext(), 2.0F);

        layout.addView(textView, lp);

        ImageView ic_close = new ImageView(getContext());
        ic_close.setImageResource(R.mipmap.d2_ic_native_close);
        layout.addView(ic_close);

        ic_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is detached before onAdClose is delivered.
                destroy();
                nativeAdListener.onAdClose(unitId);
            }
        });
    }

    public final void buildTitleText() {
        TextView textView = new TextView(getContext());
        textView.setText(adEntity.getTitle());
        textView.setTextColor(0xff333333);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setTextSize(15);
        textView.setLineSpacing(DisplayUtils.dpToPx(getContext(), 3.0F), 1);
        // Added without layout params, so the vertical LinearLayout gives it full width and its
        // own height.
        addView(textView);
    }

    public final void buildImageArea() {
        FrameLayout imgFl = new FrameLayout(getContext());
        // Image height follows imageRatio over the card's inner width. If dpToPx(width) gives 720 and
        // each padding is 50, a ratio of 1.5 gives 413. With imageRatio left at 0 the division
        // gives Infinity, which the cast turns into Integer.MAX_VALUE.
        int imageHeight = (int) ((DisplayUtils.dpToPx(getContext(), width) - getPaddingLeft() - getPaddingRight()) / imageRatio);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);
        lp.topMargin = DisplayUtils.dpToPx(getContext(), 11.0F);
        lp.bottomMargin = DisplayUtils.dpToPx(getContext(), 11.0F);
        addView(imgFl, lp);

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgFl.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // ImageLoader sets the bitmap asynchronously; the box is already sized by then.
        ImageLoader.getInstance().displayImage(adEntity.getImageUrl(), imageView);

        ImageView img_logo = new ImageView(getContext());
        img_logo.setImageResource(R.mipmap.d2_ic_logo);

        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        flp.rightMargin = DisplayUtils.dpToPx(getContext(), 4.0F);
        flp.bottomMargin = DisplayUtils.dpToPx(getContext(), 4.0F);
        // Puts the logo in the image's bottom-end corner, 4 dp in.
        flp.gravity = Gravity.BOTTOM | Gravity.END;

        imgFl.addView(img_logo, flp);
    }
}
