/*
 * Keeps an ImageView's android:tint in step with the current skin. It reads the tint's resource id
 * once from the view's attributes, then on each applySkin call resolves that id through the skin
 * library into a color state list. The tint is applied only on Lollipop and later.
 */
package com.belvoro.player.widget.skinadapter;

import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;

public class ImageViewTintHelper extends SkinCompatHelper {

    private final ImageView imageView;

    private int tintResId = 0;

    public ImageViewTintHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public void applyTintAttributes(AttributeSet attrs, int defStyleAttr) {
        // Reading only android:tint puts its value at index 0 of the TypedArray.
        TypedArray a = imageView.getContext().obtainStyledAttributes(
                attrs, new int[]{android.R.attr.tint}, defStyleAttr, 0);
        try {
            tintResId = a.getResourceId(0, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the id throws.
            a.recycle();
        }
        applySkin();
    }

    @Override
    public void applySkin() {
        // The id passes through checkResourceId first, and a result of 0 means there is no tint to
        // apply.
        tintResId = SkinCompatHelper.checkResourceId(tintResId);
        if (tintResId == 0) {
            return;
        }
        // setImageTintList exists only from API 21, so older devices keep the untinted image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setImageTintList(SkinCompatResources.getColorStateList(imageView.getContext(), tintResId));
        }
    }
}
