/*
 * Hands the caller a loaded splash ad for bidding and display. Price is read from the slot, while
 * ECPM and win/loss reporting go through the SDK splash object held by its SplashListener.
 */
package ad.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bravavik.android.adapter2.AdAdapter;

public class SplashAdWrapper implements AdAdapter.SplashAd2 {

    public final SplashListener splashListener;

    public SplashAdWrapper(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public int getPrice() {
        return splashListener.slot.getPrice();
    }

    @Override
    public int getECPM() {
        return splashListener.ads[0].getECPM();
    }

    @Override
    public void sendLossNotification(int winPrice, int lossReason, String adnId) {
        splashListener.ads[0].sendLossNotification(winPrice, lossReason, adnId);
    }

    @Override
    public void sendWinNotification(int winPrice) {
        splashListener.ads[0].sendWinNotification(winPrice);
    }

    @Override
    public void showInContainer(Activity activity, ViewGroup container) {
        // Marks that a show was requested. The ad is shown here only if the holder view is already
        // visible; otherwise the holder's visibility callback in loadSplashAd shows it later.
        // states[2] makes sure showAd runs at most once.
        splashListener.states[0] = true;
        if (splashListener.states[1] && !splashListener.states[2]) {
            splashListener.states[2] = true;
            if (splashListener.views[0].getParent() == container) {
                container.removeView(splashListener.views[0]);
            }
            splashListener.ads[0].showAd(container);
        }
    }
}
