package common.app.ui.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permissions with a callback. The request goes through the activity's result registry,
 * which asks Android through ActivityCompat.requestPermissions and hands the answer back here.
 */
public class PermissionChecker {
    public static final int LOCATION_REQUEST_CODE = 100;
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
        if (isGranted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PermissionChecker." + requestCode + "." + SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) callback.onGranted();
                    else callback.onDenied();
                });
        launcher[0].launch(permissions);
    }

    /**
     * True when a permission is denied and Android would no longer show its rationale, i.e. the
     * user refused it for good and only the app's settings page can grant it. Meant for after a
     * request was answered (before the first request Android shows no rationale either).
     */
    public static boolean shouldShowSettingsTip(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true;
        }
        return false;
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
