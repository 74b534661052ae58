package base.common.core.util;

import android.app.Activity;
import android.content.Intent;

import com.fenvavik.yd252.net.CacheUtils;
import com.fenvavik.yd252.net.util.PublicUtil;

/**
 * Shares the app through the system chooser: its name alone, or with the configured download link.
 */
public class ShareUtils {
    public static void shareTextOnly(Activity activity) {
        share(activity, PublicUtil.getAppName(activity));
    }

    public static void shareWithLink(Activity activity) {
        // When the link comes back empty, the shared text is the app name plus a trailing space.
        share(activity, PublicUtil.getAppName(activity) + " " + CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the picker every time, even if the user has a default share app.
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
