/*
 * Darkens a bitmap for Glide with a left-to-right black fade, painted over a same-size copy taken
 * from the pool. equals, hashCode and the disk key depend on nothing but ID, so every instance
 * counts as the same transformation when caching.
 */
package com.belvoro.player.utils.imagedisplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 推荐卡片的封面: 从左到右压一层渐暗的遮罩, 让左侧的文字看得清
 */
public class CoverTransformation extends BitmapTransformation {
    private static final String ID = "com.belvoro.player.utils.imagedisplay.CoverTransformation.1";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        // The shade starts at x=0 with alpha 0xCC and fades linearly to transparent at x=width, so
        // at width/2 the alpha is about 0x66. CLAMP keeps the end colours outside that span.
        paint.setShader(new LinearGradient(0, 0, width, 0, 0xCC000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        // The class holds no state, so any two instances are equal, which agrees with hashCode and
        // the disk key.
        return o instanceof CoverTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
