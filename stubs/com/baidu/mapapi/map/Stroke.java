// Stand-in for the Baidu Map SDK's Stroke (not served by any registry): an outline's look, not kept
// since nothing is drawn.
package com.baidu.mapapi.map;

public final class Stroke {
    public Stroke(int strokeWidth, int color) {
    }
}
