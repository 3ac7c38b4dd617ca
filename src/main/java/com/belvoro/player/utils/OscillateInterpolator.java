package com.belvoro.player.utils;

import android.animation.TimeInterpolator;

final class OscillateInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        // Output swings between -0.8 and 0.8 and is back near 0 at input 1, so the animated
        // property ends where it started.
        double value = input;
        // two full sine periods over the animation
        return (float) (Math.sin(value * 12.566370614359172) * 0.8);
    }
}
