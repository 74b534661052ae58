// Stand-in for the ad wrapper's AdHelper (lib.ads, not in the source and served by no registry):
// there is no ad service, so ads are never ready.
package lib.ads.core.util;

import android.content.Context;

public class AdHelper {

    /** Nothing to start. */
    public static void init(Context context) {
    }

    public static boolean isReady() {
        return false;
    }
}
