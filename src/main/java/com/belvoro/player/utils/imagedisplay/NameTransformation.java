/*
 * Writes a name over the bottom of a bitmap for Glide. The source is copied into a same-size pool
 * bitmap, the lower third is shaded from clear to dark, and the name is drawn in white, cut with
 * an ellipsis to fit. The name is part of equals, hashCode and the disk cache key, so each name is
 * cached separately.
 */
package com.belvoro.player.utils.imagedisplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 海报封面: 底部压一层渐暗的遮罩, 写上影片名
 */
public class NameTransformation extends BitmapTransformation {
    private static final String ID = "com.belvoro.player.utils.imagedisplay.NameTransformation.1";

    private final String name;

    public NameTransformation(String name) {
        // Null becomes "", so equals and the cache key never see null, and an empty string is
        // drawn.
        this.name = name == null ? "" : name;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        // 文字高度取宽度的1/8, 遮罩占底部的1/3
        float textSize = width / 8f;
        Paint shade = new Paint();
        // A vertical fade from transparent at two thirds of the height to alpha 0xCC at the bottom
        // edge.
        shade.setShader(new LinearGradient(0, height * 2 / 3f, 0, height, 0x00000000, 0xCC000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, height * 2 / 3f, width, height, shade);
        android.text.TextPaint text = new android.text.TextPaint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xFFFFFFFF);
        text.setTextSize(textSize);
        float padding = textSize / 2;
        // For a 400x600 bitmap, textSize is 50 and padding is 25. The name is cut to 350 px, and
        // its baseline sits at y=575, x=25.
        CharSequence shown = TextUtils.ellipsize(name, text, width - 2 * padding, TextUtils.TruncateAt.END);
        canvas.drawText(shown, 0, shown.length(), padding, height - padding, text);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NameTransformation && ((NameTransformation) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return (ID + name).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + name).getBytes(Charset.forName("UTF-8")));
    }
}
