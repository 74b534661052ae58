package common.app.ui.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions with a callback. The request goes through the activity's result registry,
 * which asks Android through ActivityCompat.requestPermissions and hands the answer back here.
 */
public class PermissionChecker {
    /**
     * As a requestCode this only ends up in the registry key.
     */
    public static final int LOCATION_REQUEST_CODE = 100;
    /**
     * Makes every registry key unique, so two requests with the same code never share an entry.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    public static boolean isGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Calls onGranted at once when all are granted already; else asks, then onGranted when all
     * were granted, onDenied otherwise. The activity must be a ComponentActivity (every screen
     * here is an AppCompatActivity); requestCode only names the request.
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        // Already granted: onGranted runs synchronously and nothing is registered.
        if (isGranted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        // A one-element array lets the lambda reach the launcher it is being assigned to.
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The keyed registry register has no lifecycle owner, so it works at any time. The cast
        // fails for an activity that is not a ComponentActivity.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PermissionChecker." + requestCode + "." + SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    // Each call's entry is unregistered on its first result.
                    launcher[0].unregister();
                    // An empty result (a cancelled request) counts as denied; a single false
                    // denies all.
                    if (!result.isEmpty() && !result.containsValue(false)) callback.onGranted();
                    else callback.onDenied();
                });
        launcher[0].launch(permissions);
    }

    /**
     * True while one of the permissions is still denied, so the tip pointing to the app's settings
     * page applies. Whether the user refused for good is the caller's own test (the rationale).
     */
    public static boolean shouldShowSettingsTip(Activity activity, String[] permissions) {
        // Only the inverse of isGranted; no rationale check happens here.
        return !isGranted(activity, permissions);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
