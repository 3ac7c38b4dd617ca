/*
 * A Glide target that waits for a bitmap and then shares a mini-program card through the Umeng
 * ShareAction to the WEIXIN platform. When the image is ready, onResourceReady builds a page path
 * with the movie and episode ids. For a logged-in user it also adds the encoded nickname and
 * origin uid. It then compresses the bitmap for the thumbnail and fills a UMMin with the page URL,
 * title and description. A failed load only shows a toast.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class MiniProgramShareTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    final String webId;
    final String vid;
    final String pageUrl;
    final Activity activity;
    final String title;
    final String description;
    final UMShareListener shareListener;

    MiniProgramShareTarget(int width, int height, String webId, String vid, String pageUrl, Activity activity, String title, String description, UMShareListener shareListener) {
        super(width, height);
        this.webId = webId;
        this.vid = vid;
        this.pageUrl = pageUrl;
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.shareListener = shareListener;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        ToastUtils.showToast("分享失败");
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // The path is a query string. For webId 12 and vid 34 it begins
        // /pages/movies_info/movieInfo?id=12&vid=34, followed by the aid parameter.
        StringBuilder path = new StringBuilder();
        path.append("/pages/movies_info/movieInfo");
        path.append("?id=");
        path.append(webId);
        path.append("&vid=");
        path.append(vid);
        path.append("&aid=");
        path.append("YOUR_APP_AID");
        UserEntity entity = DaoManager.getLoginUser();
        // Without a logged-in user, the nick and origin_uid parameters are left out.
        if (entity != null) {
            try {
                // The nickname is URL-encoded as UTF-8, so spaces and non-ASCII characters stay
                // valid in the query.
                path.append("&nick=").append(URLEncoder.encode(entity.getNickname(), "UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            path.append("&origin_uid=");
            path.append(entity.getOriginUid());
        }
        // The bitmap is compressed by quality toward a maximum of 131072 bytes, and the result is
        // decoded again to make the thumbnail image.
        Bitmap src = com.blankj.utilcode.util.ImageUtils.bytes2Bitmap(com.blankj.utilcode.util.ImageUtils.compressByQuality(bitmap, 131072L));
        UMMin umImage = new UMMin(pageUrl);
        umImage.setThumb(new UMImage(activity, src));
        umImage.setTitle(title);
        umImage.setDescription(description);
        umImage.setPath(path.toString());
        umImage.setUserName("YOUR_MINI_PROGRAM_USER_NAME");
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(umImage);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        // The callback is optional; with a null listener the share runs without any result
        // reporting.
        if (shareListener != null) {
            shareAction.setCallback(shareListener);
        }
        shareAction.share();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
