/*
 * Gives a caller the device's most recent known location and a region name, through one callback.
 * requestLocation first picks the newest cached fix from the enabled providers, which needs at
 * least one location permission. When there is no fix, failure is reported at once. Otherwise a
 * new thread runs the geocoder lookup, and the result is handed to the main thread through
 * ThreadUtils.
 */
package com.belvoro.player.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 取最近一次的定位和所在地区, 没有定位权限或没有定位结果时回调失败
 */
public class LocationHelper {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILURE = -1;

    /**
     * 地址解析在子线程进行, 回调在主线程
     */
    public static void requestLocation(final Context context, final LocationCallback callback) {
        final Location location = getLastLocation(context);
        if (location == null) {
            // This failure is reported synchronously on the caller's thread, with zero coordinates
            // and an empty address.
            callback.onLocationResult(STATUS_FAILURE, 0, 0, "");
            return;
        }
        // The geocoder lookup can block, so it runs on its own thread instead of the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String address = getAddress(context, location);
                // Only the callback moves to the main thread; latitude and longitude come from the
                // same fix that was looked up.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLocationResult(STATUS_SUCCESS, location.getLatitude(), location.getLongitude(), address);
                    }
                });
            }
        }).start();
    }

    private static Location getLastLocation(Context context) {
        // Either the coarse or the fine permission is enough; null is returned only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        // getProviders(true) lists only enabled providers, and each one's cached fix is compared.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // The newest fix by time wins, not the most accurate: a network fix newer than a GPS
            // fix is chosen.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * 省市区, 解析失败时为空
     */
    private static String getAddress(Context context, Location location) {
        // Devices without a geocoder service give an empty address but still report success.
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            StringBuilder builder = new StringBuilder();
            // Admin area, locality and sub-locality are joined with no separator, skipping null
            // parts, so "A", null and "C" give "AC".
            for (String part : new String[]{address.getAdminArea(), address.getLocality(), address.getSubLocality()}) {
                if (part != null) {
                    builder.append(part);
                }
            }
            return builder.toString();
        } catch (IOException e) {
            return "";
        }
    }

    public interface LocationCallback {
        void onLocationResult(int status, double latitude, double longitude, String address);
    }
}
