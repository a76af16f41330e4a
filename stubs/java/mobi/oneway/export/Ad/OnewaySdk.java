package mobi.oneway.export.Ad;

import android.content.Context;

/** Stand-in for the Oneway SDK (not served by any registry): called members only; see standin.StandInAds. */
public class OnewaySdk {
    public static void configure(Context context, String publishId) {
    }
}
