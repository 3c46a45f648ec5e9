// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2:rxpermissions): runtime permissions as
// RxJava 2 streams. Permissions are checked through the Activity; missing ones are requested with
// a headless fragment, whose onRequestPermissionsResult completes the stream.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(@NonNull FragmentActivity activity) { this.activity = activity; }
    public RxPermissions(@NonNull Fragment fragment) { this.activity = fragment.requireActivity(); }
    /** Also accepts a plain Activity (requests then need a FragmentActivity; others only check). */
    public RxPermissions(@NonNull Activity activity) { this.activity = activity; }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return activity.getPackageManager().isPermissionRevokedByPolicy(permission, activity.getPackageName());
    }

    /** Emits true once if every permission is granted (after asking for the missing ones), else false. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) if (!p.granted) return false;
            return true;
        }).toObservable();
    }

    /** Emits one Permission per requested permission. */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission"));
        }
        List<Permission> known = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(p)) known.add(new Permission(p, true, false));
            else if (isRevoked(p)) known.add(new Permission(p, false, false));
            else missing.add(p);
        }
        if (missing.isEmpty()) return Observable.fromIterable(known);
        if (!(activity instanceof FragmentActivity)) {
            for (String p : missing) known.add(new Permission(p, false, false));
            return Observable.fromIterable(known);
        }
        RequestFragment fragment = fragment(((FragmentActivity) activity).getSupportFragmentManager());
        ReplaySubject<Permission> answers = ReplaySubject.create();
        Observable<Permission> asked = answers.take(missing.size());
        // Unlike the library, where asking waits for a subscriber, this stub asks the system as
        // soon as requestEach is called, even if nothing ever subscribes.
        fragment.ask(missing.toArray(new String[0]), answers);
        // Granted and revoked answers come first, then the asked ones in the order the system
        // replies. The library emits them in the order they were requested.
        return Observable.concat(Observable.fromIterable(known), asked);
    }

    private static RequestFragment fragment(FragmentManager fm) {
        Fragment f = fm.findFragmentByTag(TAG);
        if (f instanceof RequestFragment) return (RequestFragment) f;
        RequestFragment created = new RequestFragment();
        fm.beginTransaction().add(created, TAG).commitNow();
        return created;
    }

    /** Headless fragment that asks the system and forwards the answers. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final Map<String, ReplaySubject<Permission>> waiting = new HashMap<>();

        void ask(String[] permissions, ReplaySubject<Permission> answers) {
            // The library reuses the pending answer stream for a permission that is already being
            // asked. This stub replaces that entry and asks the system again.
            for (String p : permissions) waiting.put(p, answers);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> subject = waiting.remove(permissions[i]);
                if (subject == null) continue;
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
        }
    }
}
