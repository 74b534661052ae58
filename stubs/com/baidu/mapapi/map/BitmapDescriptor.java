// Stand-in for the Baidu Map SDK's BitmapDescriptor (not served by any registry): an icon, not drawn.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
