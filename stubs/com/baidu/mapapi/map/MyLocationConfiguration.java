// Stand-in for the Baidu Map SDK's MyLocationConfiguration (not served by any registry). Nothing is
// drawn, so only the mode is kept.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    final LocationMode locationMode;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor icon,
                                   int accuracyFillColor, int accuracyStrokeColor) {
        this(mode, enableDirection, icon);
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor icon) {
        locationMode = mode;
    }

    public enum LocationMode {
        NORMAL, FOLLOWING
    }
}
