/*
 * Skinnable ImageView that also re-resolves its android:tint on each skin change, through an
 * ImageViewTintHelper built with the view and fed the view's attributes once the superclass
 * constructor has run.
 */
package com.belvoro.player.widget.skinadapter;

import android.content.Context;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatImageView;

public class ImageViewWithTintSkinAdapter extends SkinCompatImageView {
    private ImageViewTintHelper tintHelper = new ImageViewTintHelper(this);
    public ImageViewWithTintSkinAdapter(Context context) {
        this(context, null);
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // Field initializers run only after the superclass constructor returns, so an applySkin
        // call made during that constructor would find tintHelper still null.
        if (tintHelper!=null){
            tintHelper.applySkin();
        }
    }

    public ImageViewWithTintSkinAdapter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewWithTintSkinAdapter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tintHelper.applyTintAttributes(attrs,defStyleAttr);
    }
}
