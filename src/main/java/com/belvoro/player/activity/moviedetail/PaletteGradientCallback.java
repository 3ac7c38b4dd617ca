/*
 * Turns the colors Palette extracts from the cover into a semi-transparent top-left to
 * bottom-right gradient and sets it as the background of the activity's gradient view.
 */
package com.belvoro.player.activity.moviedetail;

import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

class PaletteGradientCallback implements Palette.PaletteAsyncListener {
    final CoverLoadListener listener;

    PaletteGradientCallback(CoverLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGenerated(Palette palette) {
        if (palette != null) {
            int from, to;
            int defColor = 0xff000000;
            // Opaque black is passed as the default, so getting it back means no dark vibrant
            // swatch; the dark muted swatch is tried next, then plain black.
            if (palette.getDarkVibrantColor(0xff000000) != 0xff000000) {
                from = palette.getDarkVibrantColor(0xff000000);
                to = palette.getVibrantColor(0xff000000);
            } else if (palette.getDarkMutedColor(defColor) != defColor) {
                from = palette.getDarkMutedColor(defColor);
                to = palette.getMutedColor(defColor);
            } else {
                from = 0xff000000;
                to = 0xff000000;
            }
            int[] colors = new int[2];
            // Alpha 204 of 255 makes both gradient ends about 80% opaque.
            colors[0] = ColorUtils.setAlphaComponent(from, 204);
            colors[1] = ColorUtils.setAlphaComponent(to, 204);
            GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setColors(colors);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
            // The activity is reached through the cover listener that made this callback.
            listener.activity.viewRelaGradient.setBackground(gradientDrawable);
        }
    }
}
