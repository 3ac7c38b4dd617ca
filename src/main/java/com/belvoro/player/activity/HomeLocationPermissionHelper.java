/*
 * Requests the two location permissions with request code 1 and turns the result into a call to
 * HomeActivity's granted or denied method.
 */
package com.belvoro.player.activity;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * 定位权限请求辅助类
 */
final class HomeLocationPermissionHelper {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQUEST_LOCATION = 1;

    private HomeLocationPermissionHelper() {
    }

    /**
     * 请求定位权限
     */
    static void requestLocationWithPermission(@NonNull HomeActivity activity) {
        // When the permissions are already held, the granted path runs at once and no dialog is
        // shown.
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.onLocationPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_LOCATION);
        }
    }

    /**
     * 处理权限请求结果
     */
    static void onLocationPermissionResult(@NonNull HomeActivity activity, int requestCode, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_LOCATION) {
            // verifyPermissions passes only when every result in grantResults is granted, so one
            // denial takes the denied path.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.onLocationPermissionGranted();
            } else {
                activity.onLocationPermissionDenied();
            }
        }
    }
}
