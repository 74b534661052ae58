// Stand-in for the Baidu Map SDK's initializer (not served by any registry): there is no engine to start here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    /** Coordinates are passed through as given; no datum is converted. */
    public static void setCoordType(CoordType type) {
    }
}
