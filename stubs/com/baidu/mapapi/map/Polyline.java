// Stand-in for the Baidu Map SDK's Polyline (not served by any registry): a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    final List<LatLng> points;
    boolean dotted;

    Polyline(List<LatLng> points) {
        this.points = points;
    }

    public void setDottedLine(boolean dotted) {
        this.dotted = dotted;
    }
}
