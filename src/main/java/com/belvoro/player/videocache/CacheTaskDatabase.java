/*
 * Keeps one SQLite row per cached video URL, holding where its cached file and index database sit
 * plus a segment signature text. insertFromUrl turns a download URL into a model with
 * parseTaskModel and inserts it. Rows are read back by exact URL, as just the task id or as the
 * whole model, and the signature is later set by task id or by URL. URL is UNIQUE, so the
 * query-stripped URL that insertFromUrl stores is the key every lookup must match.
 */
package com.belvoro.player.videocache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.belvoro.player.videocache.model.VideoCacheTaskModel;

import java.io.File;

public class CacheTaskDatabase extends SQLiteOpenHelper {
    static final int DATABASE_VERSION = 1;
    static final String DATABASE_NAME = "CacheTaskDB.db";
    public static final String TABLE_NAME = "CACHE_TASK";
    public static final String COLUMN_TASK_ID = "TASK_ID";
    public static final String COLUMN_URL = "URL";
    public static final String COLUMN_PARENT_PATH = "PARENT_PATH";
    public static final String COLUMN_FILE_NAME = "FILE_NAME";
    public static final String COLUMN_FILE_DATABASE = "FILE_DATABASE";
    public static final String COLUMN_SIGN_SEGMENT = "SIGN_SEGMENT";
    public static final String COLUMN_STATUS = "STATUS";

    public CacheTaskDatabase(@Nullable Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // TASK_ID is INTEGER PRIMARY KEY, so SQLite fills it from the rowid when an insert leaves
        // it out, as insertTaskModel does; IF NOT EXISTS keeps a repeated run from failing.
        String createSql = "CREATE TABLE IF NOT EXISTS " + "\"" + TABLE_NAME + "\" (" +
                "\"" + COLUMN_TASK_ID + "\" INTEGER PRIMARY KEY ," +
                "\"" + COLUMN_URL + "\" TEXT NOT NULL UNIQUE ," +
                "\"" + COLUMN_PARENT_PATH + "\" TEXT," +
                "\"" + COLUMN_FILE_NAME + "\" TEXT," +
                "\"" + COLUMN_FILE_DATABASE + "\" TEXT," +
                "\"" + COLUMN_SIGN_SEGMENT + "\" TEXT," +
                "\"" + COLUMN_STATUS + "\" INTEGER" +
                ");";
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public CacheTaskDatabase(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public CacheTaskDatabase(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version, @Nullable DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @RequiresApi(api = 28)
    public CacheTaskDatabase(@Nullable Context context, @Nullable String name, int version, @NonNull SQLiteDatabase.OpenParams openParams) {
        super(context, name, version, openParams);
    }

    public static VideoCacheTaskModel parseTaskModel(String downloadUrl) {
        // download url can't blank
        if (TextUtils.isEmpty(downloadUrl)) {
            return null;
        }

        // remove query parameters
        int queryParamIndex = downloadUrl.indexOf("?");
        String url = queryParamIndex >= 0 ? downloadUrl.substring(0, queryParamIndex) : downloadUrl;

        VideoCacheTaskModel model = new VideoCacheTaskModel();
        model.setUrl(url);

        // For a path of /a/b/video.m3u8 the file is CACHE_PATH followed by that path, so the dir
        // path ends in /a/b, the file name is video.m3u8 and the index name is video.db;
        // replaceAll reads its first argument as a regex.
        Uri uri = Uri.parse(url);
        File pathFile = new File(CacheManager.CACHE_PATH + uri.getPath());
        model.setDirPath(pathFile.getParent());
        model.setFileName(pathFile.getName());
        model.setIndexName(pathFile.getName().replaceAll(".m3u8", ".db"));

        return model;
    }

    /**
     * Returns -1 for an empty url and for a url with no row; the match is exact, so a url that
     * still carries its query string finds nothing.
     */
    public int queryTaskId(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query(TABLE_NAME, new String[]{COLUMN_TASK_ID}, "URL = ? ", new String[]{url}, null, null, null, null);
        int taskId = -1;
        if (cursor.moveToNext()) {
            taskId = cursor.getInt(cursor.getColumnIndex(COLUMN_TASK_ID));
        }
        cursor.close();
        return taskId;
    }

    /**
     * Copies every column except STATUS into a new model, or returns null when the url is empty or
     * unmatched; SIGN_SEGMENT goes into the model's file size, the same property updateSignSegment
     * writes back.
     */
    public VideoCacheTaskModel queryTaskModel(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query(TABLE_NAME, new String[]{"*"}, "URL = ? ", new String[]{url}, null, null, null, null);
        VideoCacheTaskModel model = null;
        if (cursor.moveToNext()) {
            model = new VideoCacheTaskModel();
            model.setTaskId(cursor.getInt(cursor.getColumnIndex(COLUMN_TASK_ID)));
            model.setUrl(cursor.getString(cursor.getColumnIndex(COLUMN_URL)));
            model.setDirPath(cursor.getString(cursor.getColumnIndex(COLUMN_PARENT_PATH)));
            model.setFileName(cursor.getString(cursor.getColumnIndex(COLUMN_FILE_NAME)));
            model.setIndexName(cursor.getString(cursor.getColumnIndex(COLUMN_FILE_DATABASE)));
            model.setFileSize(cursor.getString(cursor.getColumnIndex(COLUMN_SIGN_SEGMENT)));
        }
        cursor.close();
        return model;
    }

    /**
     * The row is found by task id, so the model must carry the id the database assigned, as
     * queryTaskModel provides; true means the update ran, even if no row matched.
     */
    public boolean updateSignSegment(VideoCacheTaskModel model) {
        if (!VideoCacheTaskModel.isValid(model)) {
            return false;
        }
        SQLiteDatabase database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_SIGN_SEGMENT, model.getFileSize());
        database.update(TABLE_NAME, cv, "TASK_ID = ?", new String[]{model.getTaskId() + ""});
        return true;
    }

    /**
     * Synchronized with insertFromUrl so the two insert one at a time; only the URL and path
     * columns are set. A null model gives false, but true does not show that a row was added,
     * since insert's result is not checked and a duplicate URL is rejected by the UNIQUE
     * constraint.
     */
    public synchronized boolean insertTaskModel(VideoCacheTaskModel model) {
        if (null == model) {
            return false;
        }
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_URL, model.getUrl());
        cv.put(COLUMN_PARENT_PATH, model.getDirPath());
        cv.put(COLUMN_FILE_NAME, model.getFileName());
        cv.put(COLUMN_FILE_DATABASE, model.getIndexName());
        getWritableDatabase().insert(TABLE_NAME, null, cv);
        return true;
    }

    /**
     * Keyed by the exact stored URL rather than by task id; an empty url or sign returns false
     * before any database access.
     */
    public boolean updateSignSegmentByUrl(String url, String sign) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sign)) {
            return false;
        }
        SQLiteDatabase database = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_SIGN_SEGMENT, sign);
        database.update(TABLE_NAME, cv, "URL = ?", new String[]{url});
        return true;
    }

    /**
     * An empty downloadUrl makes parseTaskModel return null, so this returns false without
     * inserting.
     */
    public synchronized boolean insertFromUrl(String downloadUrl) {
        VideoCacheTaskModel model = parseTaskModel(downloadUrl);
        return insertTaskModel(model);
    }
}
