// Stand-in for the Baidu Map SDK's Polyline (not served by any registry): a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    final List<LatLng> points;

    Polyline(List<LatLng> points) {
        this.points = points;
    }

    /** A look: nothing is drawn, so it is not kept. */
    public void setDottedLine(boolean dotted) {
    }
}
