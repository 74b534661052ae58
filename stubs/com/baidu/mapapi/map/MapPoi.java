// Stand-in for the Baidu Map SDK's MapPoi (not served by any registry): no POIs are shown, so none is ever made.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
