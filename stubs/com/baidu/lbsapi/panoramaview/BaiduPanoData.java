// Stand-in for the Baidu Panorama SDK's BaiduPanoData (not served by any registry): whether a point has a
// street-view panorama.
package com.baidu.lbsapi.panoramaview;

public class BaiduPanoData {
    private final boolean hasStreetPano;

    BaiduPanoData(boolean hasStreetPano) {
        this.hasStreetPano = hasStreetPano;
    }

    public boolean hasStreetPano() {
        return hasStreetPano;
    }
}
