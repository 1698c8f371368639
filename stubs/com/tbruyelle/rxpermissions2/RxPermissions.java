// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, not served), on the served RxJava 2:
// asks through the activity's own permission request, from a headless fragment that gets the result.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On subscription asks for the permissions not yet granted, then emits one Permission for each
     * permission given, in that order, and completes.
     */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitAll(emitter, permissions, new HashMap<>());
                return;
            }
            if (!(activity instanceof FragmentActivity)) {
                emitter.onError(new IllegalStateException("RxPermissions needs a FragmentActivity to ask"));
                return;
            }
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.ask(missing.toArray(new String[0]), answers -> emitAll(emitter, permissions, answers));
        });
    }

    /** A permission the user answered takes that answer; the others are as Android holds them. */
    private void emitAll(ObservableEmitter<Permission> emitter, String[] permissions, Map<String, Boolean> answers) {
        for (String permission : permissions) {
            Boolean answer = answers.get(permission);
            boolean granted = answer != null ? answer : isGranted(permission);
            emitter.onNext(new Permission(permission, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
        }
        emitter.onComplete();
    }

    interface Answers {
        void received(Map<String, Boolean> answers);
    }

    /** Keeps each request's callback, by request code, until the activity hands back its result. */
    public static final class RequestFragment extends Fragment {
        private static final int FIRST_CODE = 42;
        private final List<Answers> pending = new ArrayList<>();

        public RequestFragment() {
        }

        @SuppressWarnings("deprecation")
        void ask(String[] permissions, Answers callback) {
            pending.add(callback);
            requestPermissions(permissions, FIRST_CODE + pending.size() - 1);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            int index = requestCode - FIRST_CODE;
            if (index < 0 || index >= pending.size() || pending.get(index) == null) {
                return;
            }
            Answers callback = pending.set(index, null);
            Map<String, Boolean> answers = new HashMap<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                answers.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            callback.received(answers);
        }
    }
}
