package com.fenvavik.yd252.net;

import android.app.Application;

/**
 * Base Application of the app; the net layer reaches the app context through Blankj's Utils.
 */
public class NetApplication extends Application {
}
