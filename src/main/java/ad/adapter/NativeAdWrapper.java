package ad.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mob.adsdk.AdSdk;
import com.mob.adsdk.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One GDT native ad of a draw-video list: render fills the native ad layout with the ad's data
 * (GdtAdAdapter.bindNativeAdViews) and puts it into the container.
 */
public class NativeAdWrapper implements AdSdk.DrawVideoAd {

    public final NativeListener listener;
    public final String id;
    public final NativeUnifiedADData data;
    private View adView;

    public NativeAdWrapper(NativeListener listener, String id, NativeUnifiedADData data) {
        this.listener = listener;
        this.id = id;
        this.data = data;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void render(ViewGroup container) {
        adView = LayoutInflater.from(listener.activity).inflate(R.layout.gdt_native_ad, container, false);
        listener.adapter.bindNativeAdViews(listener.activity, adView, data);
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void destroy() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
