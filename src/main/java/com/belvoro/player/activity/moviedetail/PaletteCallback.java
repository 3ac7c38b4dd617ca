/*
 * Turns a Palette extracted from a poster bitmap into a diagonal two-colour gradient and sets it
 * as the background of viewRelaGradient on the PosterLoadListener's activity.
 */
package com.belvoro.player.activity.moviedetail;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

class PaletteCallback implements Palette.PaletteAsyncListener {
    final PosterLoadListener owner;

    PaletteCallback(PosterLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onGenerated(Palette palette) {
        if (palette != null) {
            int color1 = 0xFF000000, color2 = 0xFF000000;
            // Prefers the dark vibrant and vibrant pair, then the dark muted and muted pair. A
            // missing swatch returns the opaque black default, so black is treated as absent and
            // the next pair is tried. If both dark swatches are missing, both colours stay black.
            if (palette.getDarkVibrantColor(0xFF000000) != Color.BLACK) {
                color1 = palette.getDarkVibrantColor(0xFF000000);
                color2 = palette.getVibrantColor(0xFF000000);
            } else if (palette.getDarkMutedColor(0xFF000000) != Color.BLACK) {
                color1 = palette.getDarkMutedColor(0xFF000000);
                color2 = palette.getMutedColor(0xFF000000);
            }

            // 204 of 255 gives each colour about 80 percent opacity and replaces whatever alpha
            // the swatch had.
            int alpha = 204;
            color1 = ColorUtils.setAlphaComponent(color1, alpha);
            color2 = ColorUtils.setAlphaComponent(color2, alpha);

            int[] colors = new int[]{color1, color2};
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setColors(colors);
            // TL_BR runs from color1 at the top-left corner to color2 at the bottom-right.
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
            owner.activity.viewRelaGradient.setBackground(gradientDrawable);
        }
    }
}
