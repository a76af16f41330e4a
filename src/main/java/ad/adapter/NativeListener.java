/*
 * Turns the SDK's native unified ad results into a list of AdSdk.DrawVideoAd objects for an
 * AdAdapter.DrawVideoAdListener. GdtAdAdapter.loadDrawVideoAd builds it with the adapter and
 * activity. Each loaded item is wrapped in a NativeAdWrapper together with this listener and a
 * fresh UUID.
 */
package ad.adapter;

import android.app.Activity;

import com.bravavik.android.utils.UuidUtils;
import com.bravavik.android.util.StringUtil;
import com.bravavik.android.adapter2.AdAdapter;
import com.mob.adsdk.AdSdk;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeListener implements NativeADUnifiedListener {

    public final GdtAdAdapter adapter;
    public final Activity activity;
    public final AdAdapter.DrawVideoAdListener listener;

    public NativeListener(GdtAdAdapter adapter, AdAdapter.DrawVideoAdListener listener, Activity activity) {
        this.adapter = adapter;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
        // A null or empty list is reported as error -20000 with a null ad id, so the caller gets
        // exactly one callback either way.
        if (ads != null && !ads.isEmpty()) {
            final List<AdSdk.DrawVideoAd> nads = new ArrayList<>(ads.size());
            for (final NativeUnifiedADData nuad : ads) {
                final String id = UuidUtils.generateUuid();
                nads.add(new NativeAdWrapper(this, id, nuad));
            }
            listener.onAdLoad(nads);
        } else {
            listener.onError(null, -20000, StringUtil.decode(""));
        }
    }

    @Override
    public void onNoAD(AdError error) {
        listener.onError(null, error.getErrorCode(), error.getErrorMsg());
    }
}
