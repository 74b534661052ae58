package app.common.base.util;

import java.util.HashMap;
import java.util.Map;

public class CoordinateConverter {
    private static final double EARTH_RADIUS = 6378137;

    /**
     * Projects a longitude/latitude to spherical mercator metres (EPSG:3857), the x/y the
     * street-view data server takes.
     */
    public static Map<String, Double> convert(double longitude, double latitude) {
        Map<String, Double> point = new HashMap<>();
        // Example: longitude 180 gives x = 6378137 × π ≈ 20037508 m.
        point.put("x", EARTH_RADIUS * Math.toRadians(longitude));
        // y grows without bound toward the poles; latitude −90 gives −Infinity.
        point.put("y", EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
        return point;
    }
}
