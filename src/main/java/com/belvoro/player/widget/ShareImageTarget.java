/*
 * Glide target that turns the loaded bitmap into a share image. It draws the source scaled four
 * times over a new canvas, a translucent dark overlay, the dialog's content layout with rounded
 * corners, and a logo centred below it. It then shares the result through ShareAction to
 * WEIXIN_CIRCLE with a 200 by 200 thumbnail, dismisses the dialog and calls onShareFinished. A
 * failed load only shows a toast.
 */
package com.belvoro.player.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

class ShareImageTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    final ShareDialog owner;
    final int bitmapWidth;
    final int bitmapHeight;
    final int contentWidth;
    final int contentHeight;
    /**
     * The target size is what Glide is asked for, width and height size the output canvas, and the
     * content layout is drawn into a contentWidth by contentHeight bitmap, so anything beyond that
     * is clipped.
     */
    ShareImageTarget(ShareDialog shareDialog, int targetWidth, int targetHeight, int width, int height, int contentWidth, int contentHeight) {
        super(targetWidth, targetHeight);
        this.owner = shareDialog;
        this.bitmapWidth = width;
        this.bitmapHeight = height;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        ToastUtils.show("分享失败");
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        // The scale of 4 is fixed; for example, a 270x480 result fills a 1080x1920 canvas.
        matrix.setScale(4.0f, 4.0f);
        canvas.drawBitmap(resource, matrix, null);
        canvas.save();
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(owner.getContext(), R.color.c_66000000));
        colorDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        colorDrawable.draw(canvas);
        canvas.save();
        // No restore follows the save calls, so this 35dp by 65dp shift stays in effect and the
        // logo's translation adds to it.
        canvas.translate((float) DensityUtils.dp2px(owner.getContext(), 35.0f), (float) DensityUtils.dp2px(owner.getContext(), 65.0f));
        Bitmap bitmap2 = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);
        owner.contentLayout.draw(canvas2);
        Paint paint = new Paint();
        // Drawing a round rect with a shader of the rendered layout gives it the preview card's
        // corner radius. CLAMP is enough because the rect matches the bitmap's size.
        paint.setShader(new BitmapShader(bitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) contentWidth, (float) contentHeight), owner.previewCard.getRadius(), owner.previewCard.getRadius(), paint);
        canvas.save();
        // The layout copy can be freed because its pixels are already on the main canvas.
        bitmap2.recycle();
        Bitmap logo = BitmapFactory.decodeResource(owner.getResources(), R.mipmap.me_about_logo);
        // Centred within the content width, for example (900 - 300) >> 1 = 300, and placed 30dp
        // below the content's bottom edge.
        canvas.translate((float) ((contentWidth - logo.getWidth()) >> 1), (float) (contentHeight + DensityUtils.dp2px(owner.getContext(), 30.0f)));
        canvas.drawBitmap(logo, 0.0f, 0.0f, null);
        canvas.save();
        logo.recycle();
        ShareAction shareAction = new ShareAction(owner.getActivity());
        UMImage image = new UMImage(owner.getActivity(), bitmap);
        // extractThumbnail centre-crops the full image to 200 by 200 for the share thumbnail.
        image.setThumb(new UMImage(owner.getActivity(), ThumbnailUtils.extractThumbnail(bitmap, 200, 200)));
        shareAction.withMedia(image);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.share();
        owner.dialog.dismiss();
        owner.onShareFinished();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
