package base.common.core.util;

import com.fenvavik.yd252.net.util.SharePreferenceUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Objects kept as Gson JSON in the app's settings (SharePreferenceUtils).
 */
public class SpUtils {
    private static final Gson GSON = new Gson();

    /**
     * The object stored under key, or null when nothing is.
     */
    public static <T> T getObject(String key, Type type) {
        // Gson returns null for a null string, so a missing key gives null; a stored non-String
        // value makes the cast throw.
        return GSON.fromJson((String) SharePreferenceUtils.get(key, null), type);
    }

    public static void putObject(String key, Object value) {
        SharePreferenceUtils.put(key, GSON.toJson(value));
    }
}
