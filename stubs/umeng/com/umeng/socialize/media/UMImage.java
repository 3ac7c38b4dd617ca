// Stand-in for Umeng U-Share UMImage: an image from a url, a file, a resource, a bitmap or bytes;
// asFile() writes it to the cache so that an intent can carry it.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    /**
     * Ignored here; U-Share uses it to choose how an oversized image is shrunk.
     */
    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final Context context;
    private File file;
    private Bitmap bitmap;
    private byte[] bytes;
    private int resId;

    public UMImage(Context context, String url) {
        super(url);
        this.context = context.getApplicationContext();
    }

    public UMImage(Context context, File file) {
        this.context = context.getApplicationContext();
        this.file = file;
    }

    public UMImage(Context context, int resId) {
        this.context = context.getApplicationContext();
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context.getApplicationContext();
        this.bitmap = bitmap;
    }

    public UMImage(Context context, byte[] bytes) {
        this.context = context.getApplicationContext();
        this.bytes = bytes;
    }

    /** The image as a local file, or null when it is only a url. */
    public File asFile() throws IOException {
        // A url image is never downloaded here, so it gives null and ShareAction sends the url as
        // text, unlike U-Share, which fetches the picture.
        if (file != null || (bitmap == null && bytes == null && resId == 0)) {
            return file;
        }
        File dir = new File(context.getCacheDir(), "umeng_share");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String ext = compressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        File out = new File(dir, "share_" + System.currentTimeMillis() + ext);
        OutputStream os = new FileOutputStream(out);
        try {
            if (bytes != null) {
                os.write(bytes);
            } else {
                Bitmap image = bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), resId);
                if (image == null) {
                    throw new IOException("no image");
                }
                image.compress(compressFormat, 100, os);
            }
        } finally {
            os.close();
        }
        file = out;
        return file;
    }
}
