/*
 * Callbacks from player controls for definition, speed and brightness changes.
 * shouldInterceptClick lets the receiver consume a click by returning true.
 */
package com.belvoro.player.widget.media;

import android.view.View;

public interface PlayerControlCallback {
    void onDefinitionSelected(String definition, String size);//清晰度选择

    void onSpeedSelected(float speed);//速度选择

    void onBrightnessChanged(int brightness);

    boolean shouldInterceptClick(View view);
}
