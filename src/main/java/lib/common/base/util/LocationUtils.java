package lib.common.base.util;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {
    /**
     * True when the device's GPS provider is switched on.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // No manager counts as off; only the GPS provider is checked, never network location.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
