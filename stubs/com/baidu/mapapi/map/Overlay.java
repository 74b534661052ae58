// Stand-in for the Baidu Map SDK's Overlay (not served by any registry): something added to the map.
package com.baidu.mapapi.map;

import java.util.List;

public abstract class Overlay {
    /** The list of the map this was added to, or null before that. */
    List<Overlay> owner;

    /** Takes this off its map; again, or after the map was cleared, it does nothing. */
    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }
}
