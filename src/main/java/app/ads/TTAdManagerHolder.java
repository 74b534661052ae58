/*
 * Holds a static app ID and a one-time guard for starting the ad SDK; initWithAppId stores the ID
 * and then calls initSdk, which builds the config from it, so the ID must be set before initSdk
 * runs.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {
    /**
     * Set right after init is requested, not in the callbacks, so later calls skip init even if
     * the SDK reports failure.
     */
    public static boolean hasInit = false;
    public static String appId;

    /**
     * Reads the static appId at call time, so it uses whatever ID was last stored.
     */
    public static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(false)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType()
                .supportMultiProcess(false)
                .needClearTaskReset().build();
    }

    public static void initSdk(Context context) {
        if (!hasInit) {
            // The init result is only logged here.
            TTAdSdk.init(context, buildConfig(context), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
                }
            });
            hasInit = true;
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static void initWithAppId(Context context, String appId) {
        TTAdManagerHolder.appId = appId;
        initSdk(context);
    }

}
