/*
 * Detects shakes from three-axis sensor events and reports them through the ShakeManager's
 * handler. All state lives in the ShakeManager: the last accepted sample time and values, the time
 * of the last shake, the speed threshold, the minimum gap between shakes, a vibrator and a
 * handler.
 */
package com.belvoro.player.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class ShakeListener implements SensorEventListener {
    final ShakeManager shakeManager;

    ShakeListener(ShakeManager shakeManager) {
        this.shakeManager = shakeManager;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        // Measured from the last accepted sample, not the last event, so skipped events lengthen
        // the interval.
        long interval = currentTime - this.shakeManager.lastUpdateTime;
        // sample at most every 100 ms
        if (interval >= 100L) {
            this.shakeManager.lastUpdateTime = currentTime;
            float[] values = event.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            float deltaX = x - this.shakeManager.lastX;
            float deltaY = y - this.shakeManager.lastY;
            float deltaZ = z - this.shakeManager.lastZ;
            this.shakeManager.lastX = x;
            this.shakeManager.lastY = y;
            this.shakeManager.lastZ = z;
            // Euclidean size of the change since the last accepted sample. Below it is divided by
            // the elapsed ms and scaled by 10000. For example, a change of 1.5 over 100 ms gives
            // 150, which is compared with speedThreshold.
            double delta = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
            double elapsed = interval;
            if (delta / elapsed * 10000.0D >= this.shakeManager.speedThreshold) {
                // A shake within shakeInterval ms of the last one is dropped without moving
                // lastShakeTime.
                if (currentTime - this.shakeManager.lastShakeTime <= this.shakeManager.shakeInterval) {
                    return;
                }

                // While a DialogHelper dialog is showing, the shake still counts for the gap
                // timing but causes no vibration or message.
                if (!DialogHelper.getInstance().isShowing()) {
                    this.shakeManager.vibrator.vibrate(200L);
                    // Sends what = 1 after a 200 ms vibration.
                    this.shakeManager.handler.sendEmptyMessage(1);
                }

                this.shakeManager.lastShakeTime = currentTime;
            }
        }
    }
}
