package base.common.core.util;

import android.app.Activity;
import android.content.Intent;

import com.fenvavik.yd252.net.CacheUtils;

/**
 * Shares the app through the system chooser: its name alone, or with the configured download link.
 */
public class ShareUtils {
    public static void shareTextOnly(Activity activity) {
        share(activity, appName(activity));
    }

    public static void shareWithLink(Activity activity) {
        share(activity, appName(activity) + " " + CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    private static String appName(Activity activity) {
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
