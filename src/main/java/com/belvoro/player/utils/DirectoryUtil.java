/*
 * Has two roles. The static getDirectory methods resolve an app storage directory and create it.
 * Each instance downloads one url into filePath with OkHttp and reports through an optional
 * DownloadCallback. start calls onStart on the caller's thread and enqueues the request. The
 * response is then streamed on OkHttp's thread into a temporary file and renamed to the target.
 * Progress, success and failure are posted to the main thread through the instance's handler.
 */
package com.belvoro.player.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用的存储目录, 以及把url下载到指定文件
 */
public class DirectoryUtil {

    /**
     * One client shared by every instance; it is created on the first start.
     */
    private static OkHttpClient client;

    private final String url;
    private final String filePath;
    private final DownloadCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by start, so cancel does nothing before start has run.
     */
    private Call call;

    public DirectoryUtil(String url, String filePath) {
        this(url, filePath, null);
    }

    public DirectoryUtil(String url, String filePath, DownloadCallback callback) {
        this.url = url;
        this.filePath = filePath;
        this.callback = callback;
    }

    /**
     * 外部存储下的 name 目录(不可用时用内部存储), 不存在时创建, 返回绝对路径
     */
    public static String getDirectory(Context context, String name) {
        return getDirectory(context, name, null);
    }

    /**
     * type为 Environment.DIRECTORY_PICTURES 等, 目录在对应类型的文件夹下
     */
    public static String getDirectory(Context context, String name, String type) {
        // getExternalFilesDir returns null when external storage is not available; the fallback
        // then builds the same layout under the internal files dir, with type as a subfolder when
        // given.
        File root = context.getExternalFilesDir(type);
        if (root == null) {
            root = type == null ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        File dir = new File(root, name);
        // The returned path is the directory's even when creation fails, so callers get a path
        // either way.
        FileUtil.createDir(dir.getAbsolutePath());
        return dir.getAbsolutePath();
    }

    public static String getDirPath(Context context, String name, String type) {
        return getDirectory(context, name, type);
    }

    /**
     * 开始下载, 回调在主线程
     */
    public void start() {
        // Unlike the other callbacks, onStart runs right away on the calling thread rather than
        // being posted.
        if (callback != null) {
            callback.onStart();
        }
        if (client == null) {
            client = new OkHttpClient();
        }
        call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null", so onFailure
                // always receives a string; a cancelled call also ends here.
                postFailure(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        // For a non-2xx response the error code is the HTTP status as text, for
                        // example "404".
                        postFailure(String.valueOf(response.code()));
                        return;
                    }
                    save(body);
                } catch (IOException e) {
                    postFailure(String.valueOf(e.getMessage()));
                } finally {
                    // Closes the response on every path, including after an exception thrown by
                    // save.
                    response.close();
                }
            }
        });
    }

    public void download() {
        start();
    }

    public void cancel() {
        if (call != null) {
            // Stops the request or the body read, which then reports through onFailure.
            call.cancel();
        }
    }

    /**
     * 先写入临时文件, 完成后再改名, 中断的下载不会留下不完整的目标文件
     */
    private void save(ResponseBody body) throws IOException {
        final File file = new File(filePath);
        // The temporary file sits next to the target, so the final renameTo stays on the same file
        // system.
        File tmp = new File(filePath + ".tmp");
        FileUtil.createFile(tmp.getAbsolutePath());
        // OkHttp returns -1 when the length is unknown, and that value is passed on as total.
        final long total = body.contentLength();
        long current = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(tmp);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                // Posts one progress message per read chunk of up to 8192 bytes, so a large file
                // queues many main-thread messages.
                postProgress(total, current);
            }
        } finally {
            out.close();
            in.close();
        }
        // An existing target is removed first so that renameTo can put the new file in its place.
        if (file.exists()) {
            file.delete();
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("rename failed: " + filePath);
        }
        if (callback != null) {
            // Success is posted only after the rename, so the file handed to onSuccess is
            // complete.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(file, url);
                }
            });
        }
    }

    private void postProgress(final long total, final long current) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(total, current);
                }
            });
        }
    }

    private void postFailure(final String errorCode) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(errorCode, url);
                }
            });
        }
    }

    public interface DownloadCallback {
        void onStart();

        void onProgress(long total, long current);

        void onSuccess(File file, String url);

        void onFailure(String errorCode, String url);
    }
}
