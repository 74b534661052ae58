package lib.settings.core.config;

import com.fenvavik.yd252.net.CacheUtils;

/**
 * The map's notice strip, as the server config sets it (notice_show, notice_text).
 */
public class ConfigUtils {
    public static boolean isMapNoticeVisible() {
        // Only the exact string "true" shows the notice; missing or any other value hides it.
        return "true".equals(CacheUtils.getConfig("notice_show", "false"));
    }

    public static String getMapNoticeText() {
        // An empty string when the config has no text.
        return CacheUtils.getConfig("notice_text", "");
    }
}
