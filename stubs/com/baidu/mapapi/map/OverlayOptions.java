// Stand-in for the Baidu Map SDK's OverlayOptions (not served by any registry): what addOverlay turns
// into an Overlay. Only geometry is kept; nothing is drawn, so looks (icon, colours, widths) are not.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay toOverlay();
}
