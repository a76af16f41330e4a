package adsdk.track;

import java.util.List;

/** The tracking URLs of an ad from the own ad server, called when the ad is shown or clicked. */
public class TrackingInfo {

    private List<String> impressionTrackers;
    private List<String> clickTrackers;
    private List<String> deeplinkTrackers;
    private List<String> downloadTrackers;

    public List<String> getImpressionTrackers() {
        return impressionTrackers;
    }

    public void setImpressionTrackers(List<String> impressionTrackers) {
        this.impressionTrackers = impressionTrackers;
    }

    public List<String> getClickTrackers() {
        return clickTrackers;
    }

    public void setClickTrackers(List<String> clickTrackers) {
        this.clickTrackers = clickTrackers;
    }

    public void setDeeplinkTrackers(List<String> deeplinkTrackers) {
        this.deeplinkTrackers = deeplinkTrackers;
    }

    public void setDownloadTrackers(List<String> downloadTrackers) {
        this.downloadTrackers = downloadTrackers;
    }
}
