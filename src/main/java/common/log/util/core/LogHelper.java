/*
 * Thin wrapper over Log.d; the one-argument form logs under the fixed tag LogHelper.
 */
package common.log.util.core;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "LogHelper";

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
