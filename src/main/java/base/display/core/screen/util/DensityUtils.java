/*
 * Converts dp to whole pixels with the system density; 10dp at density 2.75 gives 27.5, which
 * rounds to 28.
 */
package base.display.core.screen.util;

import android.content.res.Resources;

public class DensityUtils {
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
