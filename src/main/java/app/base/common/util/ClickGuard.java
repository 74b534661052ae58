package app.base.common.util;

import android.os.SystemClock;

/**
 * Debounces taps: a click within {@link #INTERVAL} ms of the last allowed one is refused.
 */
public class ClickGuard {
    private static final long INTERVAL = 500;
    /**
     * Starts at -INTERVAL so the very first click passes even right after boot.
     */
    private static long lastClick = -INTERVAL;

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) return false;
        lastClick = now;
        return true;
    }
}
