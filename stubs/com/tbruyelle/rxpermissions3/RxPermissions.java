// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, served by no registry the build
// uses): asks Android for runtime permissions through a headless fragment and emits the answers.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One Permission per name: granted ones at once, the others after Android has answered. */
    private Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                    emitter.onNext(new Permission(name, true, false));
                } else {
                    missing.add(name);
                }
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
                return;
            }
            FragmentManager manager = activity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            }
            fragment.request(missing.toArray(new String[0]), emitter);
        });
    }

    /** One Permission for all the names: granted when all are, with a rationale when any has one. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(answers -> {
            boolean granted = true, rationale = false;
            for (Permission p : answers) {
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            return new Permission(String.join(", ", permissions), granted, rationale);
        }).toObservable();
    }

    /** Headless fragment that receives the answers of the requests it makes. */
    public static class RequestFragment extends Fragment {
        private final Map<Integer, String[]> names = new HashMap<>();
        private final Map<Integer, ObservableEmitter<Permission>> emitters = new HashMap<>();
        private int nextCode = 1;

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            int code = nextCode++;
            names.put(code, permissions);
            emitters.put(code, emitter);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            String[] asked = names.remove(requestCode);
            ObservableEmitter<Permission> emitter = emitters.remove(requestCode);
            if (emitter == null) return;
            // An interrupted request answers with empty arrays: every name counts as denied.
            for (int i = 0; i < asked.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(asked[i], granted,
                        ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), asked[i])));
            }
            emitter.onComplete();
        }
    }
}
