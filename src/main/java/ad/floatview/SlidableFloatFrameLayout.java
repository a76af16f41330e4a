/*
 * Lets the user drag a frame around inside its parent by changing its translation, then snaps it
 * horizontally to the nearer side edge on release. Both onInterceptTouchEvent and onTouchEvent
 * route events into handleTouch, which tracks the last raw pointer position in lastX and lastY and
 * the translation at touch-down. A release counts as a drag when the translation moved at least
 * edgeSlop. Only then is the release intercepted and the edge animation started. Subclasses move
 * the resting edge inward by overriding getAttachMargin.
 */
package ad.floatview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import com.bravavik.android.utils.DisplayUtils;

/**
 * 支持吸附拖拽的浮动容器
 */
public class SlidableFloatFrameLayout extends FrameLayout {

    public int lastX;
    public int lastY;
    public float downTranslationY;
    public float downTranslationX;
    /**
     * 10 dp in pixels: shorter moves count as taps and neither snap nor intercept.
     */
    public final int edgeSlop = DisplayUtils.dpToPx(getContext(), 10.0F);
    public boolean slideEnabled = true;
    public ObjectAnimator slideAnimator;

    public SlidableFloatFrameLayout(Context context) {
        this(context, null);
    }

    public SlidableFloatFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidableFloatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean handleTouch(MotionEvent event) {
        if (!slideEnabled) return false;
        View parent = (View) getParent();

        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:

                // Adds the raw pointer movement since the last event to the current translation.
                // At translation 20, a last raw x of 100 and a new raw x of 130, rx is 50.
                float rx = getTranslationX() + rawX - lastX;
                float ry = getTranslationY() + rawY - lastY;

                // 最大可移动范围
                if (rx > parent.getWidth() - getRight() - getAttachMargin()) {
                    rx = getTranslationX();
                }
                // 最大可移动范围
                if (rx < -getLeft() + getAttachMargin()) {
                    rx = getTranslationX();
                }
                // 最大可移动范围
                if (ry > parent.getHeight() - getBottom()) {
                    ry = getTranslationY();
                }
                // 最大可移动范围
                if (-ry > getTop()) {
                    ry = getTranslationY();
                }

                setTranslationX(rx);
                setTranslationY(ry);

                break;
            case MotionEvent.ACTION_UP:

                float deltaX = getTranslationX() - downTranslationX;
                float deltaY = getTranslationY() - downTranslationY;

                double moveDistance = Math.sqrt(Math.pow(deltaX, 2) + Math.pow(deltaY, 2));

                // Measured from the translation at ACTION_DOWN, not the pointer path, so a drag
                // that returns near its start counts as a tap.
                boolean isDrag = moveDistance >= edgeSlop;

                if (isDrag) {
                    // getX includes the translation, so this compares the view's current centre
                    // with the parent's centre.
                    if ((getX() + getWidth() / 2f) > parent.getWidth() / 2f) {
                        // 贴边
                        animateToEdge(parent.getWidth() - getRight() - getAttachMargin());
                    } else {
                        // 贴边
                        animateToEdge(-getLeft() + getAttachMargin());
                    }
                }
                // Returning true from the intercept on a drag release sends ACTION_CANCEL to the
                // child, so a dragged child does not also register a click.
                return isDrag;
            case MotionEvent.ACTION_DOWN:
                // Stops an edge animation still running, so the new gesture starts from where the
                // view currently is.
                if (slideAnimator != null && slideAnimator.isRunning()) {
                    slideAnimator.cancel();
                }
                downTranslationX = getTranslationX();
                downTranslationY = getTranslationY();
                break;
        }

        lastX = rawX;
        // Skipped on ACTION_UP, which returns early; the next ACTION_DOWN resets both values.
        lastY = rawY;

        return false;
    }

    /**
     * 吸入边缘间距
     */
    public int getAttachMargin() {
        // Default is no inset, so the view snaps flush to the parent's edges.
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (handleTouch(ev)) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Claims every event it receives, so when no child takes ACTION_DOWN, the move and up
        // events still reach this view.
        return true;
    }

    public final void animateToEdge(int targetX) {
        // Animates only translationX, linearly over 300 ms; the vertical position stays where it
        // was dropped.
        slideAnimator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), targetX);
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new LinearInterpolator());
        slideAnimator.start();
    }

    public void setSlideEnable(boolean enable) {
        slideEnabled = enable;
    }
}
