/*
 * Shrinks images to fit a target box and a size limit in kilobytes, writing each result as a new
 * JPEG file and reporting through one shared callback. Callers get the single instance, set a
 * listener, then start a single or batch job. Each job runs on an AsyncTask whose background step
 * calls compressFile and whose main-thread steps call the listener. compressFile reads the bounds,
 * picks a fitted size, decodes with a sample size, scales exactly, applies EXIF rotation, lowers
 * JPEG quality in steps of ten until the bytes fit, and writes them to a timestamped file. On
 * Android Q and later, content URIs take the parallel compressContentUri path, which reads through
 * a file descriptor instead of a path.
 */
package com.belvoro.player.utils;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.belvoro.player.config.App;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ImageCompress {

    /**
     * Shared by every task. Each task reads it when it starts and again when it finishes, so
     * setting a new listener during a job sends that job's result to the new listener.
     */
    private CompressCallback listener;
    private static ImageCompress instance = null;

    // 默认最大宽/高/文件大小
    private static final int DEFAULT_WIDTH = 720;
    private static final int DEFAULT_HEIGHT = 1080;
    /**
     * Limit in kilobytes, compared against the encoded byte count divided by 1024.
     */
    private static final int DEFAULT_MAX_SIZE = 1024;

    private ImageCompress() {

    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, so later calls
     * return without synchronizing.
     */
    public static ImageCompress getInstance() {
        if (instance == null) {
            synchronized (ImageCompress.class) {
                if (instance == null) {
                    instance = new ImageCompress();
                }
            }
        }
        return instance;
    }

    /**
     * Returns this so the call can chain straight into a compress method.
     */
    public ImageCompress setListener(CompressCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Takes the smaller of the two ratios rounded down, so the side that needs less reduction decides.
     * Example: 4000x3000 toward 720x540 gives floor(5.56)=5 on both sides. The decoder rounds 5
     * down to the power of two 4, decoding 1000x750 before the exact resize.
     */
    private int calculateSampleSize(BitmapFactory.Options options, float maxWidth, float maxHeight) {
        float currentWidth = options.outWidth;
        float currentHeight = options.outHeight;
        int sampleSize = 1;
        // When the image already fits, the sample size stays 1 and the decoder reads every pixel.
        if (currentWidth > maxWidth || currentHeight > maxHeight) {
            sampleSize = Math.min((int) (currentWidth / maxWidth), (int) (currentHeight / maxHeight));
        }
        return sampleSize;
    }

    /**
     * Called on the main thread by the tasks: onStart before any work, then onResult for a single
     * image or onBatchResult for a map, never both for one job.
     */
    public interface CompressCallback {
        void onStart();

        void onResult(CompressResult result);

        void onBatchResult(Map<String, File> map);
    }

    /**
     * The integers travel as strings because the task takes String parameters; doInBackground
     * parses them back in this order: path, width, height, size limit.
     */
    public void compressAsync(String imagePath, int outWidth, int outHeight, int maxFileSize) {
        new SingleCompressTask().execute(imagePath, outWidth + "", outHeight + "", maxFileSize + "");
    }

    public void compressWithDefaults(String imagePath) {
        new SingleCompressTask().execute(imagePath, DEFAULT_WIDTH + "", DEFAULT_HEIGHT + "",
                DEFAULT_MAX_SIZE + "");
    }

    /**
     * Writes the three settings into the caller's own map under the keys outWidth, outHeight and
     * maxFileSize, so any image stored under those keys is replaced and the map keeps them
     * afterwards. A null or empty map returns at once and the listener is never called.
     */
    public void compressMapAsync(Map<String, String> source, int outWidth, int outHeight, int maxFileSize) {
        if (source == null || source.size() <= 0)
            return;

        source.put("outWidth", String.valueOf(outWidth));
        source.put("outHeight", String.valueOf(outHeight));
        source.put("maxFileSize", String.valueOf(maxFileSize));

        new MapCompressTask().execute(source);
    }

    public void compressMapWithDefaults(Map<String, String> source) {
        compressMapAsync(source, DEFAULT_WIDTH, DEFAULT_HEIGHT, DEFAULT_MAX_SIZE);
    }

    /**
     * Compresses one image. The result reports a failure status with a null output path when
     * compressFile returns null or throws.
     */
    private class SingleCompressTask extends AsyncTask<String, Void, CompressResult> {

        @Override
        protected CompressResult doInBackground(String... strings) {
            String imagePath = strings[0];
            int outWidth = Integer.parseInt(strings[1]);
            int outHeight = Integer.parseInt(strings[2]);
            int maxFileSize = Integer.parseInt(strings[3]);
            String outputPath = null;
            // Any exception from compressing, such as a missing file or an unreadable cursor, is
            // swallowed here and leaves outputPath null.
            try {
                outputPath = compressFile(imagePath, outWidth, outHeight, maxFileSize);
            } catch (Exception ignored) {

            }
            // Status starts as success, so only a null path changes it.
            CompressResult result = new CompressResult();
            result.setSourcePath(imagePath);
            result.setOutputPath(outputPath);
            if (outputPath == null) {
                result.setStatus(CompressResult.CODE_FAILURE);
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground starts.
            if (listener != null) {
                listener.onStart();
            }
        }

        @Override
        protected void onPostExecute(CompressResult compressResult) {
            if (listener != null) {
                listener.onResult(compressResult);
            }
        }
    }

    /**
     * Compresses each image in the map in turn on one background thread, keeping the caller's keys
     * so results can be matched to inputs.
     */
    private class MapCompressTask extends AsyncTask<Map<String, String>, Void, Map<String, CompressResult>> {

        @Override
        protected Map<String, CompressResult> doInBackground(Map<String, String>... maps) {
            Map<String, String> sourceMap = maps[0];
            // The settings are present because compressMapAsync put them into this same map before
            // starting the task.
            int outWidth = Integer.parseInt(sourceMap.get("outWidth"));
            int outHeight = Integer.parseInt(sourceMap.get("outHeight"));
            int maxFileSize = Integer.parseInt(sourceMap.get("maxFileSize"));
            // 输出map
            Map<String, CompressResult> outMap = new HashMap<>();

            for (Map.Entry<String, String> itemEntry : sourceMap.entrySet()) {
                // Settings keys are not images; skipping them keeps them out of the results.
                if (itemEntry.getKey().equals("outWidth")
                        || itemEntry.getKey().equals("outHeight")
                        || itemEntry.getKey().equals("maxFileSize")
                ) {
                    continue;
                }

                // Blank paths are dropped entirely, so their keys appear in neither the result map
                // nor the listener's map.
                if (TextUtils.isEmpty(itemEntry.getValue())) {
                    continue;
                }

                String outputPath = null;
                try {
                    outputPath = compressFile(itemEntry.getValue(), outWidth, outHeight, maxFileSize);
                } catch (Exception ignored) {

                }
                CompressResult itemResult = new CompressResult();
                itemResult.setSourcePath(itemEntry.getValue());
                itemResult.setOutputPath(outputPath);
                if (outputPath == null) {
                    itemResult.setStatus(CompressResult.CODE_FAILURE);
                }
                outMap.put(itemEntry.getKey(), itemResult);
            }
            return outMap;
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onStart();
            }
        }

        /**
         * Only onBatchResult is called, and it receives plain File objects rather than
         * CompressResult values.
         */
        @Override
        protected void onPostExecute(Map<String, CompressResult> resultMap) {
            if (listener != null) {
                Map<String, File> outMap = new HashMap<>();
                try {
                    // A failed entry has a null output path and is left out of the listener's map.
                    for (Map.Entry<String, CompressResult> itemEntry : resultMap.entrySet()) {
                        if (itemEntry.getValue().getOutputPath() == null) {
                            continue;
                        }
                        outMap.put(itemEntry.getKey(), new File(itemEntry.getValue().getOutputPath()));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                listener.onBatchResult(outMap);
            }
        }
    }

    /**
     * Returns the written JPEG's path, or null when decoding or writing fails. A file path, or a
     * content URI before Q, is first resolved through getPathFromUri.
     */
    private String compressFile(String imagePath, int outWidth, int outHeight, int maxFileSize) {
        // 判断 Uri 是否为 content:// 开头
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only the content scheme is diverted; file paths and file URIs continue below on
            // every version.
            boolean isUri = "content".equals(Uri.parse(imagePath).getScheme());
            if (isUri) {
                return compressContentUri(imagePath, outWidth, outHeight, maxFileSize);
            }
        }
        Bitmap scaledBitmap;
        // 获取原始图片路径
        String originPath = getPathFromUri(imagePath);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(originPath, options);

        // 分别计算原始图片的宽/高比和目标大小的宽/高比，决定采用哪个比例做缩放
        float originWidth = options.outWidth;
        float originHeight = options.outHeight;
        float originScale = originWidth / originHeight;
        float wantedScale = outWidth / (float) outHeight;
        float finalWidth = originWidth;
        float finalHeight = originHeight;
        // Images already inside the box keep their size. Otherwise the tighter side is pinned: for
        // 3000x4000 into 720x1080, originScale 0.75 exceeds wantedScale 0.667, so the width
        // becomes 720 and the height 720/0.75 = 960.
        if (originWidth > outWidth || originHeight > outHeight) {
            if (originScale < wantedScale) {
                finalWidth = outHeight * originScale;
                finalHeight = outHeight;
            } else if (originScale > wantedScale) {
                finalHeight = outWidth / originScale;
                finalWidth = outWidth;
            } else {
                finalWidth = outWidth;
                finalHeight = outHeight;
            }
        }
        // 计算inSampleSize的值
        options.inSampleSize = calculateSampleSize(options, finalWidth, finalHeight);
        // 生成实际大小的低像素图片，用于之后对图片尺寸的裁剪
        options.inJustDecodeBounds = false;
        // Decoding with the sample size keeps memory low; an out-of-memory error is treated like
        // an unreadable file.
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFile(originPath, options);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            bitmap = null;
        }
        if (bitmap == null) {
            return null;
        }
        // Exact resize to the fitted size. The sampled bitmap is recycled only when a new one was
        // made, since createScaledBitmap can return its input unchanged.
        scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) finalWidth, (int) finalHeight, true);
        if (scaledBitmap != bitmap) {
            bitmap.recycle();
        }

        // 判断图片方向
        try {
            ExifInterface exif = new ExifInterface(originPath);
            // A missing tag reads as 0 and, like the flipped orientations, leaves the matrix
            // unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            // Rotating after scaling means a 90 or 270 turn swaps the final sides, so 720x960
            // becomes 960x720.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        // Starts at full quality; the loop below runs only if this first encoding is too large.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // Size is compared in whole kilobytes, so with a limit of 1024 anything up to
        // 1024*1024+1023 bytes passes. Example: 1500 KB at quality 100 leads to tries at 90, 80
        // and so on until the result fits.
        int size = baos.toByteArray().length;
        // 循环判断质量压缩
        while (size / 1024 > maxFileSize) {
            baos.reset();
            // 每次减10
            quality -= 10;
            // Clamped at 0, and the loop stops there, so after eleven encodings the result may
            // still exceed the limit.
            quality = Math.max(0, quality);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            size = baos.toByteArray().length;
            if (quality == 0) {
                break;
            }
        }
        // The bitmap is no longer needed once its bytes are in baos.
        scaledBitmap.recycle();
        // 创建存放压缩后的图片文件
        String outputPath = createOutputFile();
        FileOutputStream fos = null;
        try {
            // Writes the whole encoded buffer in one call; a write failure returns null instead of
            // the path.
            fos = new FileOutputStream(outputPath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bos.write(baos.toByteArray());
            bos.flush();
        } catch (FileNotFoundException ex) {
            return null;
        } catch (IOException ioe) {
            return null;
        } finally {
            try {
                baos.close();
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ioe1) {
                        ioe1.printStackTrace();
                    }
                }
            }
        }
        return outputPath;
    }

    /**
     * Mirrors compressFile but reads through a descriptor opened from the app's content resolver,
     * so no filesystem path is needed. Returns null when the URI cannot be opened or decoded.
     */
    private String compressContentUri(String imagePath, int outWidth, int outHeight, int maxFileSize) {
        Uri originUri = Uri.parse(imagePath);
        FileDescriptor descriptor = null;
        ParcelFileDescriptor fileDescriptor;
        try {
            fileDescriptor = App.getInstance().getContentResolver().openFileDescriptor(originUri, "r");
            if (fileDescriptor != null) {
                descriptor = fileDescriptor.getFileDescriptor();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // openFileDescriptor can return null, which leaves descriptor null.
        if (descriptor == null) {
            return null;
        }
        Bitmap scaledBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Same bounds decode, fitting and sample-size steps as compressFile, with the same example
        // numbers.
        BitmapFactory.decodeFileDescriptor(descriptor, null, options);

        // 分别计算原始图片的宽/高比和目标大小的宽/高比，决定采用哪个比例做缩放
        float originWidth = options.outWidth;
        float originHeight = options.outHeight;
        float originScale = originWidth / originHeight;
        float wantedScale = outWidth / (float) outHeight;
        float finalWidth = originWidth;
        float finalHeight = originHeight;
        if (originWidth > outWidth || originHeight > outHeight) {
            if (originScale < wantedScale) {
                finalWidth = outHeight * originScale;
                finalHeight = outHeight;
            } else if (originScale > wantedScale) {
                finalHeight = outWidth / originScale;
                finalWidth = outWidth;
            } else {
                finalWidth = outWidth;
                finalHeight = outHeight;
            }
        }
        // 计算inSampleSize的值
        options.inSampleSize = calculateSampleSize(options, finalWidth, finalHeight);
        // 生成实际大小的低像素图片，用于之后对图片尺寸的裁剪
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeFileDescriptor(descriptor, null, options);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            bitmap = null;
        }
        // The descriptor is closed on this early return as well as after the EXIF read below.
        if (bitmap == null) {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) finalWidth, (int) finalHeight, true);
        if (scaledBitmap != bitmap) {
            bitmap.recycle();
        }

        // 判断图片方向
        try {
            // EXIF is read from the same descriptor after the pixels are decoded.
            ExifInterface exif = new ExifInterface(descriptor);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 关闭文件描述符
        if (fileDescriptor != null) {
            // Closed before encoding, because the steps that follow work only on the in-memory
            // bitmap.
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        int size = baos.toByteArray().length;
        // 循环判断质量压缩
        while (size / 1024 > maxFileSize) {
            baos.reset();
            // 每次减10
            quality -= 10;
            quality = Math.max(0, quality);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            size = baos.toByteArray().length;
            if (quality == 0) {
                break;
            }
        }
        scaledBitmap.recycle();
        // 创建存放压缩后的图片文件
        String outputPath = createOutputFile();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputPath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bos.write(baos.toByteArray());
            bos.flush();
        } catch (FileNotFoundException ex) {
            return null;
        } catch (IOException ioe) {
            return null;
        } finally {
            try {
                baos.close();
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ioe1) {
                        ioe1.printStackTrace();
                    }
                }
            }
        }
        return outputPath;
    }

    // 根据Uri获取图片文件绝对路径
    private String getPathFromUri(String uriPath) {
        // Returns a filesystem path: the DATA column of the first row the resolver returns, or the
        // URI's own path when the query gives no cursor.
        Uri uri = Uri.parse(uriPath);
        Cursor cursor = App.getInstance().getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            try {
                // With an empty cursor there is no row to read. Any exception thrown here reaches
                // the task's catch and marks the result as failed.
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                return cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
    }

    // 使用时间戳创建输出文件
    private String createOutputFile() {
        // Output goes under the compressed_image directory from DirectoryUtil, which is created on
        // first use.
        File rootDir = new File(DirectoryUtil.getDirectory(App.getInstance(), "compressed_image"));
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        // Files are named by the current time in milliseconds with a .jpg suffix, matching the
        // JPEG encoding above.
        return rootDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Carries one image's outcome; status stays CODE_SUCCESS unless the task set CODE_FAILURE
     * because no output was written.
     */
    public static class CompressResult implements Parcelable {

        public static final int CODE_SUCCESS = 0;
        public static final int CODE_FAILURE = 1;

        public String getOutputPath() {
            return outputPath;
        }

        public void setOutputPath(String outputPath) {
            this.outputPath = outputPath;
        }

        private String outputPath;

        private String sourcePath;

        private int status = CODE_SUCCESS;

        public CompressResult() {}

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSourcePath() {
            return sourcePath;
        }

        public void setSourcePath(String sourcePath) {
            this.sourcePath = sourcePath;
        }

        @Override public int describeContents() {
            return 0;
        }

        public static final Creator<CompressResult> CREATOR = new CompressResultCreator();
        /**
         * Writes the status, source path and output path in this order. The Parcel constructor
         * reads them back in the same order, so the two must change together.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeString(this.sourcePath);
            dest.writeString(this.outputPath);
        }

        protected CompressResult(Parcel in) {
            this.status = in.readInt();
            this.sourcePath = in.readString();
            this.outputPath = in.readString();
        }

    }

}
