/*
 * Features checked with CacheUtils.canUse; MAP_VR gates VIP spots in the search screen.
 */
package com.fenvavik.yd252.net.constants;

public enum FeatureEnum {
    MAP_VR
}
