// Stand-in for Boxing BoxingCropOption: where a cropped image goes and its aspect ratio.
package com.bilibili.boxing.model.config;

import android.net.Uri;

public class BoxingCropOption {
    private final Uri mDestination;
    private float mAspectRatioX;
    private float mAspectRatioY;

    public BoxingCropOption(Uri destination) {
        mDestination = destination;
    }

    public BoxingCropOption aspectRatio(float x, float y) {
        mAspectRatioX = x;
        mAspectRatioY = y;
        return this;
    }
}
