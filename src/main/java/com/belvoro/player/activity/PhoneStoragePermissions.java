/*
 * Requests the phone-state and external-storage permissions for a BaseActivity and calls its
 * onPermissionGranted once both are held. requestPermissions grants at once, shows a rationale
 * first, or asks the system. The activity must pass its result into onRequestPermissionsResult so
 * the system path can finish.
 */
package com.belvoro.player.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PhoneStoragePermissions {
    private static final int requestCode = 0;
    private static final String[] permissions = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"};


    private PhoneStoragePermissions() {
    }


    static void requestPermissions(@androidx.annotation.NonNull final BaseActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.onPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.showPhoneStateRationale(new PendingPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, requestCode);
        }
    }


    static void onRequestPermissionsResult(@androidx.annotation.NonNull final BaseActivity target, int requestCode, int[]
            grantResults) {
        switch (requestCode) {
            case PhoneStoragePermissions.requestCode:
                // Only request code 0 with every result granted goes on. A denial or an empty
                // result array leaves the activity without a callback.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    //获取到存储权限
                    target.onPermissionGranted();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Handed to showPhoneStateRationale: proceed asks the system again, and cancel does nothing.
     * The activity is held weakly, so a pending rationale does not keep a destroyed screen alive,
     * and proceed returns quietly once that screen has been collected.
     */
    private static final class PendingPermissionRequest implements PermissionRequest {
        private final WeakReference<BaseActivity> activityRef;


        @Override
        public void proceed() {
            final BaseActivity target = activityRef.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PhoneStoragePermissions.permissions, PhoneStoragePermissions.requestCode);
        }


        @Override
        public void cancel() {
        }


        private PendingPermissionRequest(@androidx.annotation.NonNull BaseActivity target) {
            this.activityRef = new WeakReference<>(target);
        }
    }
}
