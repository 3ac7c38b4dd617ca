/*
 * Saves a screenshot bitmap from the player as a timestamped JPEG in a screenShot folder. The
 * returned location is kept in the group's shareUrl for later sharing, and the image is shown in
 * the screenshot layout.
 */
package com.belvoro.player.widget.media;

import android.graphics.Bitmap;
import android.view.View;

import com.belvoro.player.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;

import java.text.SimpleDateFormat;
import java.util.Locale;
import com.blankj.utilcode.util.TimeUtils;

class ScreenShotListener implements GSYVideoShotListener {
    ScreenShotListener(final PlayerWithCastGroup group) {
        this.group = group;
    }

    @Override
    public void getBitmap(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, which leaves the layout hidden and shareUrl
        // unchanged.
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // The name is IMG_ plus the time as yyyyMMdd_HHmmss in the default locale,
                // followed by .jpg.
                group.shareUrl = FileUtil.saveBitmap(group.getContext(), bitmap, "IMG_" + TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())) + ".jpg", "screenShot");
            } catch (Exception e) {
                e.printStackTrace();
                group.shareUrl = null;
            }
            // Runs even if saving threw; shareUrl is then cleared so no older image is shared.
            group.screenShootLayout.setVisibility(View.VISIBLE);
            Glide.with(group.getContext()).load(bitmap).into(group.screenShootResult);
        }
    }

    final PlayerWithCastGroup group;
}
