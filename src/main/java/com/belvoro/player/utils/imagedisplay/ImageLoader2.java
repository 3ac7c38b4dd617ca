/*
 * Static helpers that load a URL into an ImageView through Glide. load builds the request from a
 * Context, and the display methods add transformations (rounded corners, a name strip, a circle
 * crop) before starting it with into. loadCover builds its own request from the view, with a
 * placeholder resource. The remaining methods are aliases that forward unchanged to display, to
 * displayImage with a name, or to displayCircle.
 */
package com.belvoro.player.utils.imagedisplay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.belvoro.player.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 图片加载(Glide)
 */
public class ImageLoader2 {

    public static RequestBuilder<Drawable> load(String url, Context context) {
        // Every request except loadCover's starts here, so a change to this builder applies to all
        // of them.
        return Glide.with(context).load(url);
    }

    public static void display(String url, ImageView imageView, Context context) {
        load(url, context).into(imageView);
    }

    /**
     * 圆角图片, radius单位dp
     */
    public static void display(String url, ImageView imageView, Context context, int radius) {
        // CenterCrop runs first so the corners are cut on the cropped image. The radius, in dp per
        // the method comment, goes through DensityUtils.dp2px because Glide's RoundedCorners takes
        // pixels.
        load(url, context).transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, radius))).into(imageView);
    }

    /**
     * 封面, name写在图的底部, 也作为图片的描述
     */
    public static void displayImage(String url, String name, ImageView imageView, Context context, int radius) {
        // The name also becomes the view's content description, set before the load starts.
        imageView.setContentDescription(name);
        // Order matters: cropping first puts the name strip at the bottom of what is shown, and
        // rounding last clips the strip's corners along with the image.
        load(url, context).transform(new CenterCrop(), new NameTransformation(name),
                new RoundedCorners(DensityUtils.dp2px(context, radius))).into(imageView);
    }

    public static void displayCircle(String url, ImageView imageView, Context context) {
        // Glide's circleCrop crops the image to the circle centred inside it.
        load(url, context).circleCrop().into(imageView);
    }

    public static void load(String url, ImageView imageView, Context context) {
        display(url, imageView, context);
    }

    public static void displayImage(String url, ImageView imageView, Context context) {
        display(url, imageView, context);
    }

    public static void loadImage(String url, ImageView imageView, Context context) {
        display(url, imageView, context);
    }

    public static void displayPreview(String url, ImageView imageView, Context context) {
        display(url, imageView, context);
    }

    public static void displayCoverImage(String url, ImageView imageView, Context context) {
        display(url, imageView, context);
    }

    public static void displayImage(String url, ImageView imageView, Context context, int radius) {
        display(url, imageView, context, radius);
    }

    public static void displayRounded(String url, ImageView imageView, Context context, int radius) {
        display(url, imageView, context, radius);
    }

    public static void displayWithRadius(String url, ImageView imageView, Context context, int radius) {
        display(url, imageView, context, radius);
    }

    public static void loadRounded(String url, ImageView imageView, Context context, int radius) {
        display(url, imageView, context, radius);
    }

    public static void displayRoundImage(String url, ImageView imageView, Context context, int radius) {
        display(url, imageView, context, radius);
    }

    public static void displayCover(String url, String name, ImageView imageView, Context context, int radius) {
        displayImage(url, name, imageView, context, radius);
    }

    public static void displayWithNameAndRadius(String url, String name, ImageView imageView, Context context, int radius) {
        displayImage(url, name, imageView, context, radius);
    }

    public static void displayAvatar(String url, ImageView imageView, Context context) {
        displayCircle(url, imageView, context);
    }

    public static void displayPortrait(String url, ImageView imageView, Context context) {
        displayCircle(url, imageView, context);
    }

    public static void loadCover(String url, ImageView imageView, int placeholder) {
        // Glide.with(imageView) scopes the request to the view. The same resource shows while
        // loading and when the load fails.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
