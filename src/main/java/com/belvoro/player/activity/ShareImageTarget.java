/*
 * Glide target that composes the share picture once the blurred background bitmap arrives. It
 * draws in order the background scaled by 4, a translucent dark overlay over the whole image, the
 * card view's current drawing clipped to its corner radius, and the app logo centered under the
 * card. The result goes to saveImage, which writes and recycles it, and only then does
 * shareToPlatform run, because it reads the saved file.
 */
package com.belvoro.player.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

/**
 * 渲染生成分享图片
 */
class ShareImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    final CalendarShareActvity activity;
    final int shareWidth;
    final int shareHeight;
    final int cardWidth;
    final int cardHeight;
    final int position;

    ShareImageTarget(CalendarShareActvity activity, int width, int height, int shareWidth, int shareHeight, int cardWidth, int cardHeight, int position) {
        // Asks Glide for a bitmap of this width and height; CalendarShareActvity passes the share
        // size for both pairs.
        super(width, height);
        this.activity = activity;
        this.shareWidth = shareWidth;
        this.shareHeight = shareHeight;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.position = position;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Bitmap target = Bitmap.createBitmap(shareWidth, shareHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Matrix matrix = new Matrix();
        // The scale 4 equals blurSampling in CalendarShareActvity.
        matrix.setScale(4.0F, 4.0F);
        canvas.drawBitmap(resource, matrix, null);
        canvas.save();
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(activity.activity, R.color.c_66000000));
        colorDrawable.setBounds(0, 0, shareWidth, shareHeight);
        colorDrawable.draw(canvas);
        // save is never paired with restore here, so the translates that follow add up. The card
        // is placed 35dp from the left, half of the 70dp extra width, and 100dp from the top.
        canvas.save();
        //绘制上面的卡片
        canvas.translate(DensityUtils.dp2px(activity.activity, 35), DensityUtils.dp2px(activity.activity, 100));
        Bitmap cardBitmap = Bitmap.createBitmap(cardWidth, cardHeight, Bitmap.Config.ARGB_8888);
        Canvas cardCanvas = new Canvas(cardBitmap);
        activity.cardView.draw(cardCanvas);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(
                cardBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, cardWidth, cardHeight), activity.cardView.getRadius(),
                activity.cardView.getRadius(), paint);
        canvas.save();
        // The shader has already painted the card by this point, so its bitmap can be freed.
        cardBitmap.recycle();
        //绘制logo
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.me_about_logo);
        int logoX = logo.getWidth();
        // This offset is relative to the card's origin because the earlier translate stays in
        // effect. The logo is centered under the card, so a 300px card and a 100px logo give x =
        // 100, and it sits 30dp below the card's bottom.
        canvas.translate((cardWidth - logoX) >> 1, cardHeight + DensityUtils.dp2px(activity.activity, 30));
        canvas.drawBitmap(logo, 0, 0, null);
        canvas.save();
        logo.recycle();
        //保存分享的图片
        CalendarShareActvity.access$6000(activity, target);
        // Runs after saveImage has written and recycled target, because it reads the image back
        // from the saved path.
        activity.shareToPlatform(position);
    }
}
