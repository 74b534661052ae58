// Stand-in for the Baidu Panorama SDK's BMapManager (not served by any registry): there is no engine or
// key check to run, so init always succeeds.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        return true;
    }
}
