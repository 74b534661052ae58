/*
 * Static helpers for screens: reading manifest meta-data, reading the app label, rounding
 * decimals, hiding the soft keyboard and scaling bitmaps.
 */
package com.fenvavik.yd252.net.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class PublicUtil {

    /** A manifest meta-data value as text, or null when it is not set. */
    public static String metadata(Context context, String key) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = data == null ? null : data.get(key);
            // String.valueOf turns numeric or boolean meta-data into text; e.g. an integer 5
            // becomes "5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** value rounded half up to scale decimals. */
    public static double round(double value, int scale) {
        double factor = Math.pow(10, scale);
        // Scales up, rounds to the nearest long and scales back: round(1.25, 1) gives 12.5, then
        // 13, then 1.3. Math.round takes halves toward positive infinity, so round(-1.25, 1) gives
        // -1.2.
        return Math.round(value * factor) / factor;
    }

    public static void closeKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token; with flags 0 the keyboard is hidden only if that window
        // currently has it.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Bitmap changeBitmapSize(Bitmap bitmap, int width, int height) {
        // Filtering is on, so the scaled result is smoothed; createScaledBitmap throws when width
        // or height is not positive.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
