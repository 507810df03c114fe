/* Stand-in for RxPermissions 0.10.x's RxPermissions (not served by any registry): only the members this app calls. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks the system for runtime permissions through a headless Fragment and reports each answer
 * as a {@link Permission}. Create it in the activity's onCreate.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";

    private final FragmentActivity activity;
    private final PermissionsFragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment existing = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (existing == null) {
            existing = new PermissionsFragment();
            fm.beginTransaction().add(existing, TAG).commitNow();
        }
        fragment = existing;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** On subscribe asks for all {@code permissions}; emits one result per permission, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> fragment.request(permissions.clone(), emitter));
    }

    /** Headless fragment that issues the request and receives the system's answer. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private String[] names;
        private ObservableEmitter<Permission> emitter;

        public PermissionsFragment() {
        }

        void request(String[] names, ObservableEmitter<Permission> emitter) {
            this.names = names;
            this.emitter = emitter;
            requestPermissions(names, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // A cancelled request comes back with empty arrays: missing answers count as denied.
            for (String name : names) {
                boolean granted = false;
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (name.equals(permissions[i])) {
                        granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
                emitter.onNext(new Permission(name, granted));
            }
            emitter.onComplete();
        }
    }
}
