/*
 * Reads and writes the "app_settings" preferences file through the app context from
 * Utils.getApp(), picking the typed accessor from the runtime class of the value.
 */
package com.fenvavik.yd252.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * App settings in SharedPreferences; a value's type is the default's (get) or its own (put).
 */
public class SharePreferenceUtils {

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        // Anything but Boolean or Long, Integer included, is read as a string, so get(k, 3)
        // returns a String such as "3". A key stored under another type makes getString throw
        // ClassCastException.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value == null ? null : value.toString());
        // apply returns before the disk write finishes; the new value is visible to the next get
        // at once.
        editor.apply();
    }
}
