/*
 * start builds a banner from the ad entity: a full-size image and a close icon in the top-end
 * corner. The listener and entity setters must be called before start, since both are dereferenced
 * there; the size setter may be skipped, in which case 0×0 is reported. An image tap reports the
 * click, passes it to AdClickHandler and calls onAdClick. The close icon detaches the banner and
 * calls onAdClose. start itself reports the show and calls onAdShow.
 */
package ad.floatview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravavik.android.adapter2.AdAdapter;
import com.bravavik.android.adrequest.AdClickHandler;
import com.bravavik.android.db.TrackingReporter;
import com.mob.adsdk.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import sdk.ad.AdEntity;

/** A banner ad: the ad's material image at the banner size with a close icon; a tap opens the ad. */
public class FloatBannerView extends FrameLayout {

    private final Activity activity;
    private AdAdapter.BannerListener listener;
    private AdEntity adEntity;
    private float widthDp;
    private float heightDp;

    public FloatBannerView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setBannerAdListener(AdAdapter.BannerListener listener) {
        this.listener = listener;
    }

    public void setAdEntity(AdEntity adEntity) {
        this.adEntity = adEntity;
    }

    public void setExpressSize(float widthDp, float heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public void start() {
        ImageView image = new ImageView(activity);
        // FIT_XY stretches the image to the banner's full size without keeping its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().displayImage(adEntity.getMaterialUrl(), image);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingReporter.getInstance().reportClick(adEntity, 12, null);
                AdClickHandler.handleClick(activity, adEntity, null);
                listener.onAdClick();
            }
        });
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView close = new ImageView(activity);
        close.setImageResource(R.mipmap.d2_ic_native_close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check keeps the close tap from failing when the banner is not attached to a
                // ViewGroup; onAdClose is called either way.
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(FloatBannerView.this);
                }
                listener.onAdClose();
            }
        });
        // The close icon is added after the image, so it is drawn above it.
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The casts truncate, so 320.7 × 50.9 dp is reported as 320 × 50; without setExpressSize
        // both values are 0.
        TrackingReporter.getInstance().reportShow(adEntity, 11, (int) widthDp, (int) heightDp);
        listener.onAdShow();
    }
}
