/*
 * Runs three bidding jobs, each built the same way. A job sets a static bid price on an SDK class
 * and builds an AdManager in bidding mode. That manager prints every event and, on "exposure",
 * posts the job's follow-up to the main looper. The job then builds a worker with a buyer from
 * buyer() and calls requestAd. Each follow-up inspects its worker, then hands it to clickAndClose,
 * which prints the container's children before and after the clicks, prints the worker's channel
 * record and ends the job with host.done.
 */
package example;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alratec.ad.BannerAdView;
import com.alratec.group.manager.AdManager;
import com.alratec.group.model.AdSlotsBean;
import com.alratec.group.work.BaseNativeWorker;
import com.alratec.group.work.banner.JdBannerWorker;
import com.alratec.group.work.banner.OctopusBannerWorker;
import com.alratec.group.work.nativead.QmNativeAdWorker;
import com.bravavik.android.d2.a;
import com.qumeng.advlib.api.AiClkAdManager;

import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.Map;

/**
 * The bidding workers of com.alratec.group as the owner of their AdManager runs them: each worker
 * bids in an auction of its own, and the job prints what the manager was told and what went into
 * the container, then clicks the ad and closes it.
 */
class BiddingJobs {

    /**
     * Map.put replaces any job already registered under the same key, so a later register with one
     * of these names wins.
     */
    static void register(Map<String, ExampleActivity.Job> jobs) {
        jobs.put("bidding-jd", BiddingJobs::jd);
        jobs.put("bidding-octopus", BiddingJobs::octopus);
        jobs.put("bidding-qm", BiddingJobs::qm);
    }

    /**
     * sdkId is "app-" plus the lower-cased id, for example "JD" gives "app-jd".
     */
    static AdSlotsBean.BuyerBean buyer(String id, String slotId) {
        AdSlotsBean.BuyerBean buyer = new AdSlotsBean.BuyerBean();
        buyer.id = id;
        buyer.sdkId = "app-" + id.toLowerCase();
        buyer.slotId = slotId;
        return buyer;
    }

    /** A manager in bidding mode that prints what it is told and, once the ad is shown, runs next. */
    private static AdManager manager(final ExampleActivity host, final Runnable next) {
        // Posting next instead of calling it lets the listener return to the worker first, so the
        // follow-up runs only after the worker's own exposure handling has finished.
        return new AdManager(host.container, true, (platform, event) -> {
            host.print("manager told: " + platform + " " + event);
            if (event.equals("exposure")) {
                new Handler(Looper.getMainLooper()).post(next);
            }
        });
    }

    /**
     * Joins the children's simple class names with ", ", for example a TextView and an ImageView
     * give "container: [TextView, ImageView]". An empty container gives "container: []".
     */
    private static String contents(ViewGroup container) {
        StringBuilder views = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            views.append(i == 0 ? "" : ", ").append(container.getChildAt(i).getClass().getSimpleName());
        }
        return "container: [" + views + "]";
    }

    /** Clicks the ad, then its close mark (the ad's last child), and ends the job. */
    private static void clickAndClose(ExampleActivity host, BaseNativeWorker worker, ViewGroup ad) {
        host.print(contents(host.container));
        ad.performClick();
        // The ad is clicked before its close mark, so the click is made while the ad is still in
        // the container.
        ad.getChildAt(ad.getChildCount() - 1).performClick();
        host.print(contents(host.container));
        host.print(worker.getPlatformName() + " channel record: " + worker.channelWorker.steps
                + ", session " + worker.channelWorker.sessionId + ", sdk " + worker.channelWorker.sdkVersion);
        host.done();
    }

    private static void jd(final ExampleActivity host) {
        // bidPrice is static, so the value stays set for any later job that runs in the same
        // process.
        a.bidPrice = 180;
        // The one-element array lets the manager's lambda, built before the worker exists, read
        // the worker once it has been assigned.
        final JdBannerWorker[] worker = new JdBannerWorker[1];
        AdManager manager = manager(host, () -> clickAndClose(host, worker[0], (ViewGroup) worker[0].bannerView));
        worker[0] = new JdBannerWorker(host, 0, buyer("JD", "jd-banner-1"), new AdSlotsBean.ForwardBean(), manager, 320, 50, host.container);
        worker[0].requestAd();
    }

    private static void octopus(final ExampleActivity host) {
        BannerAdView.bidPrice = 150;
        AdSlotsBean.BuyerBean buyer = buyer("OCTOPUS", "oct-banner-1");
        AdSlotsBean.RenderViewBean render = new AdSlotsBean.RenderViewBean();
        // Two entries separated by ';', each a link followed by a number after a comma.
        render.dpLinkUrlList = "https://shop.example/a,3;https://shop.example/b,1";
        render.optimizePercent = 20;
        render.optimizeSize = 30;
        render.direction = 3;
        buyer.renderView = Collections.singletonList(render);
        final OctopusBannerWorker[] worker = new OctopusBannerWorker[1];
        AdManager manager = manager(host, () -> {
            OctopusBannerWorker octopus = worker[0];
            host.print("price " + octopus.price + ", tag " + octopus.tagId + ", click urls " + octopus.clickUrls);
            // Posted to the container, so the touch-delegate check runs after work already queued
            // on the main looper.
            host.container.post(() -> {
                host.print("click area widened: " + (host.container.getTouchDelegate() != null));
                octopus.onResume();
                octopus.cancel();
                clickAndClose(host, octopus, octopus.bannerAdView);
            });
        });
        worker[0] = new OctopusBannerWorker(host, 0, buyer, new AdSlotsBean.ForwardBean(), manager, 320, 50, host.container);
        worker[0].requestAd();
    }

    private static void qm(final ExampleActivity host) {
        AiClkAdManager.bidPrice = 240;
        final QmNativeAdWorker[] worker = new QmNativeAdWorker[1];
        AdManager manager = manager(host, () -> {
            QmNativeAdWorker qm = worker[0];
            host.print("ECPM " + qm.price + ", getView() is its container: " + (qm.getView() == qm.container));
            qm.sendWinNotice();
            // The SDK's log calls under tag "QM" are collected by Robolectric's ShadowLog, which
            // is how they are read back in the loop below.
            qm.reportLoss(300);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QM")) {
                host.print("QM SDK: " + item.msg);
            }
            // Here the ad view is the first child of the worker's own container.
            clickAndClose(host, qm, (ViewGroup) qm.container.getChildAt(0));
        });
        worker[0] = new QmNativeAdWorker(host, 0, buyer("QM", "qm-native-1"), new AdSlotsBean.ForwardBean(), manager, 320, 60);
        worker[0].requestAd();
    }
}
