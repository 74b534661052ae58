/*
 * Builds the web view, on API 21 and 22 only, from a configuration context made from an empty
 * Configuration instead of the given context; other versions pass the context straight through.
 */
package com.fenvavik.yd252.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that avoids the resources crash of WebView inflated on Android 5.0-5.1.
 */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ? context.createConfigurationContext(new Configuration()) : context, attrs);
    }
}
