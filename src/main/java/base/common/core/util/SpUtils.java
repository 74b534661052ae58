package base.common.core.util;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Objects kept as Gson JSON in the app's shared preferences.
 */
public class SpUtils {
    private static final Gson GSON = new Gson();

    /**
     * The object stored under key, or null when nothing is.
     */
    public static <T> T getObject(String key, Type type) {
        String json = SPUtils.getInstance().getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void putObject(String key, Object value) {
        SPUtils.getInstance().put(key, GSON.toJson(value));
    }
}
