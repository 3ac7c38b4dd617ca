/*
 * A Glide transformation that blurs an image. It draws the source into a bitmap from the pool,
 * shrunk by the sampling factor, and then runs three rounds of separable box blur over the pixels.
 * equals, hashCode and updateDiskCacheKey all include radius and sampling, so Glide caches results
 * with different settings apart.
 */
package com.belvoro.player.utils.imagedisplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 高斯模糊效果: 先按sampling缩小图片, 再做radius半径的模糊(三次盒式模糊近似高斯)
 */
public class BlurTransformation extends BitmapTransformation {
    /**
     * Shared by hashCode and the disk cache key, so the key stays tied to this class.
     */
    private static final String ID = "com.belvoro.player.utils.imagedisplay.BlurTransformation.1";

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // Clamped to at least 1 so the divisions in transform never divide by zero.
        this.sampling = Math.max(sampling, 1);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A 1080-pixel-wide source with sampling 4 gives 270; the result stays at this reduced
        // size, not outWidth or outHeight.
        int width = Math.max(toTransform.getWidth() / sampling, 1);
        int height = Math.max(toTransform.getHeight() / sampling, 1);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the full source into the smaller bitmap in one
        // step.
        canvas.scale(1f / sampling, 1f / sampling);
        // FILTER_BITMAP_FLAG smooths the downscale instead of picking single pixels.
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int i = 0; i < 3; i++) {
            // Each round blurs pixels horizontally into buffer and then buffer vertically back
            // into pixels, so the final result is in pixels.
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 一个方向的盒式模糊, 滑动窗口求各通道的平均值, 边缘按最近像素延伸
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Radius 0 gives a window of 1, which leaves the pixels as they are.
        int window = r * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            // Primes the running sums; edge indexes are clamped, so with r = 1 the first window is
            // p0 + p0 + p1.
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                // The unsigned shift keeps alpha in 0..255; a signed shift would make opaque
                // pixels negative.
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                green += (p >> 8) & 0xFF;
                blue += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel average, so a sum of 767 over a window
                // of 3 gives 255.
                out[index(line, i, width, horizontal)] = (a / window) << 24 | (red / window) << 16 | (green / window) << 8 | blue / window;
                // Slides the window one step by adding the pixel that enters and subtracting the
                // one that leaves, so each output costs constant work whatever the radius.
                int add = in[index(line, clamp(i + r + 1, length), width, horizontal)];
                int remove = in[index(line, clamp(i - r, length), width, horizontal)];
                a += (add >>> 24) - (remove >>> 24);
                red += ((add >> 16) & 0xFF) - ((remove >> 16) & 0xFF);
                green += ((add >> 8) & 0xFF) - ((remove >> 8) & 0xFF);
                blue += (add & 0xFF) - (remove & 0xFF);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Maps a position along a row or a column to an index into the row-major pixel array.
        return horizontal ? line * width + i : i * width + line;
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        // Glide reuses a cached result only for an equal transformation, so both fields must
        // match.
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes the id followed by the radius and the sampling in decimal, so the disk cache key
        // changes with either setting.
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
