// Stand-in for the Baidu Map SDK's AreaUtil (not served by any registry).
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class AreaUtil {
    /**
     * Area in m² of the polygon through the points (closed back to the first), with great-circle
     * edges on the sphere: the signed areas between each edge and the equator are summed.
     */
    public static double calculateArea(List<LatLng> points) {
        double sum = 0;
        for (int i = 0, n = points.size(); i < n; i++) {
            LatLng a = points.get(i), b = points.get((i + 1) % n);
            double t1 = Math.tan(Math.toRadians(a.latitude) / 2), t2 = Math.tan(Math.toRadians(b.latitude) / 2);
            double dLng = Math.IEEEremainder(Math.toRadians(b.longitude - a.longitude), 2 * Math.PI);
            sum += 2 * Math.atan2(Math.tan(dLng / 2) * (t1 + t2), 1 + t1 * t2);
        }
        return Math.abs(sum) * DistanceUtil.EARTH_RADIUS * DistanceUtil.EARTH_RADIUS;
    }
}
