// Stand-in for the Baidu Panorama SDK's MKGeneralListener (not served by any registry).
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
