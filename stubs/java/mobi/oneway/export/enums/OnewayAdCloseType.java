package mobi.oneway.export.enums;

/** Stand-in for the Oneway SDK (not served by any registry): called members only; see standin.StandInAds. */
public enum OnewayAdCloseType {
    ERROR, COMPLETED, SKIPPED
}
