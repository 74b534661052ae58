// Stand-in for the Baidu Map SDK's coordinate type (not served by any registry).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
