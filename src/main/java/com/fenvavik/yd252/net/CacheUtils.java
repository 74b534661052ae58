package com.fenvavik.yd252.net;

import android.content.Context;

import com.fenvavik.yd252.net.constants.FeatureEnum;
import com.fenvavik.yd252.net.util.SharePreferenceUtils;

import java.util.Map;

import base.common.core.util.SpUtils;

/**
 * The logged-in user and the server's configs, kept in memory and in SharedPreferences.
 */
public class CacheUtils {
    private static volatile UserPassword user;
    private static volatile LoginData loginData;

    /**
     * Until this runs, the getters return the logged-out default and a LoginData built from null.
     */
    public static void init(Context context) {
        user = SpUtils.getObject("user", UserPassword.class);
        loginData = SpUtils.getObject("login_data", LoginData.class);
    }

    /** Empty name and password when logged out. */
    public static UserPassword getUserPassword() {
        UserPassword u = user;
        // This is a fresh object on each call when logged out, so never compare results by
        // identity.
        return u != null ? u : new UserPassword("", "", false);
    }

    static void saveUser(UserPassword u) {
        user = u;
        SpUtils.putObject("user", u);
    }

    public static void exitLogin() {
        user = null;
        SharePreferenceUtils.put("user", "");
    }

    /** Every feature is the VIP's: true iff the server said so at the last login. */
    public static boolean canUse(FeatureEnum feature) {
        return getUserPassword().vip;
    }

    public static boolean isNeedPay() {
        // Only the exact string "true" counts. A missing key gives true, but "1" or "TRUE" gives
        // false.
        return "true".equals(getConfig("need_pay", "true"));
    }

    public static String getConfig(String key, String defaultValue) {
        return getLoginData().getConfig(key, defaultValue);
    }

    public static LoginData getLoginData() {
        LoginData d = loginData;
        return d != null ? d : new LoginData(null);
    }

    static void saveConfigs(Map<String, String> configs) {
        // Replaces all configs at once; memory is updated before the stored copy.
        loginData = new LoginData(configs);
        SpUtils.putObject("login_data", loginData);
    }
}
