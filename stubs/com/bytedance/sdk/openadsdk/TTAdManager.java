// Stand-in for Pangle's TTAdManager (com.bytedance.sdk.openadsdk, served by no registry the build
// uses): no ad service, so it offers nothing.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
}
