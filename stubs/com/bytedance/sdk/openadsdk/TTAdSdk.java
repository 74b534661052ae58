// Stand-in for Pangle's TTAdSdk (com.bytedance.sdk.openadsdk, served by no registry the build uses):
// there is no ad service, so initialisation always fails.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        callback.fail(-1, "no ad service");
    }

    public static boolean isInitSuccess() {
        // Always false here; Pangle's gives true after a successful init.
        return false;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
