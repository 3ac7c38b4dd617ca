/*
 * Receives a frame captured from the video player and saves it as a JPEG under "screen", named
 * IMG_ followed by a yyyyMMdd_HHmmss timestamp. It stores the returned URI string in the activity
 * and shows the frame in the activity's screenshot preview.
 */
package com.belvoro.player.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

//获取截屏
class ScreenShotListener implements GSYVideoShotListener {

    final VideoPlayerActivity activity;

    ScreenShotListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getBitmap(Bitmap bitmap) {
        // A null or recycled bitmap is ignored entirely: nothing is saved and no preview appears.
        if (bitmap != null && !bitmap.isRecycled()) {
            activity.shotUri =
                    FileUtil.saveBitmap(activity.activity,
                            bitmap,
                            "IMG_" + TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd_HHmmss",
                                    Locale.getDefault())) + ".jpg",
                            "screen");
            // The saved path is logged and toasted only when saving returned a non-empty URI; the
            // preview below appears even if saving failed.
            if(!TextUtils.isEmpty(activity.shotUri)){
                LogUtils.d(FileUtil.getPathFromUri(activity.activity,Uri.parse(activity.shotUri)));
                ToastUtils.show("图片保存在"+FileUtil.getPathFromUri(activity.activity,Uri.parse(activity.shotUri)));
            }
            activity.rlScreenShoot.setVisibility(View.VISIBLE);
            Glide.with(activity.activity).load(bitmap).into(activity.imgScreenShootResult);
        }
    }
}
