// Stand-in for the Baidu Map SDK's MyLocationConfiguration (not served by any registry). Nothing is
// drawn, so nothing is kept.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor icon,
                                   int accuracyFillColor, int accuracyStrokeColor) {
        this(mode, enableDirection, icon);
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor icon) {
    }

    public enum LocationMode {
        NORMAL, FOLLOWING
    }
}
