/*
 * Location callback that saves a statistics record with the same scene, device model, channel and
 * version fields as the launch report, plus coordinates and area.
 */
package com.belvoro.player.activity;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.utils.LocationHelper;
import com.belvoro.player.utils.ViewUtils;

class HomeLocationReportListener implements LocationHelper.LocationCallback {
    final HomeActivity activity;

    HomeLocationReportListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(int status, double latitude, double longitude, String address) {
        // Only status 0 is reported. Any other status returns without saving anything.
        if (status != 0) return;
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("scene_id", "26");
            data.put("latitude", latitude);
            data.put("longitude", longitude);
            data.put("area", address);
            data.put("identifier", Build.MODEL);
            data.put("channel", ViewUtils.getChannel());
            data.put("appver", "2.18.2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DaoManager.saveJsonRecord(data);
    }
}
