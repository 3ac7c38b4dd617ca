/*
 * Static file helpers: directory and file creation, recursive deletion, file names taken from
 * urls, readable size text, saving and loading bitmaps, and turning a uri into a path. The
 * directory and bitmap methods fall back to internal storage when external app storage is
 * unavailable. createDir and createFile are the building blocks that the other methods and
 * DirectoryUtil call.
 */
package com.belvoro.player.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * 文件和目录操作
 */
public class FileUtil {

    /**
     * 应用外部存储下的目录, 不存在时创建
     */
    public static String getDirPath(String name) {
        // Utils.getApp() supplies the application context, so no Context parameter is needed; a
        // null external dir falls back to internal files.
        File root = Utils.getApp().getExternalFilesDir(null);
        if (root == null) {
            root = Utils.getApp().getFilesDir();
        }
        File dir = new File(root, name);
        createDir(dir.getAbsolutePath());
        return dir.getAbsolutePath();
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        // Returns true if the directory already exists or is created now; returns false if the
        // path is an existing file.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createDirectory(String path) {
        return createDir(path);
    }

    /**
     * 文件已存在时不做处理
     */
    public static boolean createFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        // The parent is created first because createNewFile fails when the parent directory is
        // missing.
        File parent = file.getParentFile();
        if (parent != null) {
            createDir(parent.getAbsolutePath());
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFileOrDir(String path) {
        return delete(new File(path));
    }

    public static boolean deleteDir(String path) {
        return deleteFileOrDir(path);
    }

    private static boolean delete(File file) {
        // listFiles returns null for a plain file or a missing path, so recursion stops there;
        // child results are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Returns true if the path is gone afterwards, so a missing path counts as deleted.
        return !file.exists() || file.delete();
    }

    /**
     * url或路径的最后一段, 如 http://a.com/b/c.png -> c.png
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        // With no '/' in the text, lastIndexOf gives -1 and the whole string is returned; a query
        // such as "c.png?x=1" is kept.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public static String getFileNameFromUrl(String url) {
        return getFileName(url);
    }

    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            // Each step divides by 1024 and keeps two decimals, so 1536 gives "1.50K"; the default
            // locale may print a comma as the decimal sign.
            return String.format(Locale.getDefault(), "%.2fK", size / 1024f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fM", size / 1024f / 1024f);
        }
        return String.format(Locale.getDefault(), "%.2fG", size / 1024f / 1024f / 1024f);
    }

    public static String formatFileSize(long size) {
        return formatSize(size);
    }

    /**
     * 保存图片到 Pictures/dirName 并通知相册, 返回文件的uri, 失败返回null
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String fileName, String dirName) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // dirName becomes a subfolder, created by createFile along with the file.
        File file = new File(new File(dir, dirName), fileName);
        createFile(file.getAbsolutePath());
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Always JPEG at quality 100, whatever extension fileName has.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Uri uri = Uri.fromFile(file);
        // The media scanner broadcast asks the system to index the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return uri.toString();
    }

    /**
     * 读取uri(content://, file:// 或文件路径)的图片, 失败返回null
     */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null, which here becomes a null bitmap.
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap toBitmap(Context context, Uri uri) {
        return loadBitmap(context, uri);
    }

    /**
     * uri对应的文件路径, 媒体库的uri查询其文件路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Reads the MediaStore DATA column of the first row; it is null if the cursor is null
            // or empty.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
            return null;
        }
        return uri.getPath();
    }
}
