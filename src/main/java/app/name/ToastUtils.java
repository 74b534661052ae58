/*
 * Shows a toast at once through Toast.makeText; showMessage is showToast with the short duration.
 */
package app.name;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showMessage(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * stringResId is looked up in the context's resources, so an unknown id throws
     * Resources.NotFoundException.
     */
    public static void showResToast(Context context, int stringResId, int duration) {
        Toast.makeText(context, stringResId, duration).show();
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
