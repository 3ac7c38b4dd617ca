/*
 * Stores an HLS task's segment list in one SQLite table and the segment bytes in .ts files beside
 * the database file. Rows are inserted in a batch, each with a unique COLUMN_KEY; saveSegment
 * writes a segment's file and then marks its row COMPLETED, and loadSegment returns a file only
 * for a row already marked. The read queries give pending rows in id order, the last row, or
 * whether every row is complete, for the download task and status checks. Status values pass
 * through VideoCacheTaskModel.Status.exchange when written and when read.
 */
package com.belvoro.player.videocache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileIOUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.videocache.model.SegmentModel;
import com.belvoro.player.videocache.model.VideoCacheTaskModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SegmentDatabase extends SQLiteOpenHelper {

    /**
     * onCreate spells these names literally, so a rename must change both places.
     */
    public static final String TABLE_NAME = "SEGMENT_DATA";
    public static final String COLUMN_SEGMENT_ID = "SEGMENT_ID";
    public static final String COLUMN_TASK_ID = "TASK_ID";
    public static final String COLUMN_KEY_NAME = "COLUMN_KEY";
    public static final String COLUMN_URL = "URL";
    public static final String COLUMN_TIMESTAMP = "TIMESTAMP";
    public static final String COLUMN_DURATION = "DURATION";
    public static final String COLUMN_SIZE = "SIZE";
    public static final String COLUMN_STATUS = "STATUS";
    public static final String COLUMN_DATA = "DATA";

    /**
     * Used by the two-argument constructor.
     */
    static final int DATABASE_VERSION = 1;

    /**
     * Leaves out DATA, so no query here reads the blob column.
     */
    static final String[] ALL_COLUMNS = {COLUMN_SEGMENT_ID, COLUMN_TASK_ID, COLUMN_KEY_NAME, COLUMN_URL, COLUMN_TIMESTAMP, COLUMN_DURATION, COLUMN_SIZE, COLUMN_STATUS};

    /**
     * Directory of the database file and the suffix for segment files, both derived lazily from
     * getDatabaseName and read and set under this object's monitor.
     */
    private String directory;
    private String tsSuffix;

    /**
     * Uses DATABASE_VERSION and the default cursor factory.
     */
    public SegmentDatabase(@Nullable Context context, @Nullable String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated call harmless; COLUMN_KEY is NOT NULL UNIQUE, so each
        // segment key has at most one row, and SEGMENT_ID is the integer primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"SEGMENT_DATA\" (\"SEGMENT_ID\" INTEGER PRIMARY KEY ," +
                "\"TASK_ID\" INTEGER," +
                "\"COLUMN_KEY\" TEXT NOT NULL UNIQUE ," +
                "\"URL\" TEXT ," +
                "\"TIMESTAMP\" REAL," +
                "\"DURATION\" REAL," +
                "\"SIZE\" INTEGER," +
                "\"STATUS\" INTEGER," +
                "\"DATA\" BLOB" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Inserts all models in one transaction and returns false only for a null or empty list.
     * SQLiteDatabase.insert returns -1 instead of throwing on a constraint clash, so a duplicate
     * key or id is skipped and the method still returns true. DATA is left unset.
     */
    public boolean insertSegments(List<SegmentModel> models) {
        if (ListUtils.isEmpty(models)) return false;
        getWritableDatabase().beginTransaction();
        try {
            for (int i = 0; i < models.size(); i++) {
                ContentValues values = new ContentValues();
                SegmentModel model = models.get(i);
                values.put(COLUMN_SEGMENT_ID, model.getSegmentId());
                values.put(COLUMN_TASK_ID, model.getTaskId());
                values.put(COLUMN_KEY_NAME, model.getKey());
                values.put(COLUMN_URL, model.getUrl());
                values.put(COLUMN_TIMESTAMP, model.getTimestamp());
                values.put(COLUMN_DURATION, model.getDuration());
                values.put(COLUMN_SIZE, model.getSize());
                values.put(COLUMN_STATUS, VideoCacheTaskModel.Status.exchange(model.getStatus()));
                getWritableDatabase().insert(SegmentDatabase.TABLE_NAME, null, values);

            }
            // Marked successful only after every row; endTransaction in finally then commits, or
            // rolls back if the loop threw.
            getWritableDatabase().setTransactionSuccessful();
        } finally {
            getWritableDatabase().endTransaction();
        }
        return true;
    }

    /**
     * Returns the smallest SEGMENT_ID whose status is not 3, or -1 when no row matches.
     */
    public int findFirstIncompleteSegmentId() {
        Cursor cursor = getWritableDatabase().query(TABLE_NAME, new String[]{COLUMN_SEGMENT_ID},
                COLUMN_STATUS + " != 3",
                null, null, null, "SEGMENT_ID ASC");
        int id = -1;
        if (cursor.moveToNext()) {
            int index = cursor.getColumnIndex(COLUMN_SEGMENT_ID);
            id = cursor.getInt(index);
        }
        cursor.close();
        return id;
    }


    /**
     * Returns the first row for the task id in the database's own order, since the query has no
     * ORDER BY, or null when the task has no rows.
     */
    public SegmentModel getFirstSegmentOfTask(int taskId) {
        SegmentModel model = null;
        Cursor cursor = getWritableDatabase().query(TABLE_NAME,
                new String[]{COLUMN_SEGMENT_ID, COLUMN_TASK_ID, COLUMN_KEY_NAME, COLUMN_URL, COLUMN_TIMESTAMP, COLUMN_DURATION, COLUMN_SIZE, COLUMN_STATUS},
                COLUMN_TASK_ID + " = ? ",
                new String[]{"" + taskId},
                null,
                null,
                null);
        if (cursor.moveToFirst()) {
            int index = cursor.getColumnIndex(COLUMN_SEGMENT_ID);
            model = new SegmentModel();
            model.setSegmentId(cursor.getInt(index));
            index = cursor.getColumnIndex(COLUMN_TASK_ID);
            model.setTaskId(cursor.getInt(index));
            index = cursor.getColumnIndex(COLUMN_KEY_NAME);
            model.setKey(cursor.getString(index));
            index = cursor.getColumnIndex(COLUMN_URL);
            model.setUrl(cursor.getString(index));
            index = cursor.getColumnIndex(COLUMN_TIMESTAMP);
            model.setTimestamp(cursor.getDouble(index));
            index = cursor.getColumnIndex(COLUMN_DURATION);
            model.setDuration(cursor.getDouble(index));
            index = cursor.getColumnIndex(COLUMN_SIZE);
            model.setSize(cursor.getLong(index));
            index = cursor.getColumnIndex(COLUMN_STATUS);
            model.setStatus(VideoCacheTaskModel.Status.exchange(cursor.getInt(index)));
        }
        cursor.close();
        return model;
    }

    /**
     * Returns the last row of an unordered query over all rows, or null when the table is empty.
     */
    public SegmentModel getLastSegment() {
        SegmentModel model = null;
        Cursor cursor = getWritableDatabase().query(TABLE_NAME,
                ALL_COLUMNS,
                null,
                null,
                null,
                null,
                null);
        if (cursor.moveToLast()) {
            int index = cursor.getColumnIndex(COLUMN_SEGMENT_ID);
            model = new SegmentModel();
            model.setSegmentId(cursor.getInt(index));
            index = cursor.getColumnIndex(COLUMN_TASK_ID);
            model.setTaskId(cursor.getInt(index));
            index = cursor.getColumnIndex(COLUMN_KEY_NAME);
            model.setKey(cursor.getString(index));
            index = cursor.getColumnIndex(COLUMN_URL);
            model.setUrl(cursor.getString(index));
            index = cursor.getColumnIndex(COLUMN_TIMESTAMP);
            model.setTimestamp(cursor.getDouble(index));
            index = cursor.getColumnIndex(COLUMN_DURATION);
            model.setDuration(cursor.getDouble(index));
            index = cursor.getColumnIndex(COLUMN_SIZE);
            model.setSize(cursor.getLong(index));
            index = cursor.getColumnIndex(COLUMN_STATUS);
            model.setStatus(VideoCacheTaskModel.Status.exchange(cursor.getInt(index)));
        }
        cursor.close();
        return model;
    }

    /**
     * True when the table has at least one row.
     */
    public boolean hasSegment() {
        return getLastSegment() != null;
    }

    /**
     * Writes the bytes to directory + "/" + key + tsSuffix, then marks the row with that key
     * COMPLETED. Synchronized so the lazy path setup and concurrent calls from download workers
     * run one at a time. Example: database name /x/abc.db gives directory /x and suffix abc.ts, so
     * key seg1 is stored at /x/seg1abc.ts. If the name has no slash after its first character, the
     * call returns without writing or updating.
     */
    public synchronized void saveSegment(String key, byte[] data) throws IOException {
        if (TextUtils.isEmpty(directory)) {
            int index = getDatabaseName().lastIndexOf('/');
            if (index > 0) {
                directory = getDatabaseName().substring(0, index);
                tsSuffix = getDatabaseName().substring(index + 1).replace(".db", ".ts");
            }
        }
        if (TextUtils.isEmpty(directory) || TextUtils.isEmpty(tsSuffix)) return;
        // The file is written first, and an IOException skips the update, so a row is marked
        // COMPLETED only after its file exists. The update changes nothing if no row has the key.
        writeBytesToFile(directory + File.separator + key + tsSuffix, data);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, VideoCacheTaskModel.Status.exchange(VideoCacheTaskModel.Status.COMPLETED));
        db.update(TABLE_NAME, values, COLUMN_KEY_NAME + " = ?", new String[]{key});
    }

    /**
     * Returns the file bytes for key only when its row is marked COMPLETED; null when no such row
     * exists or the path cannot be derived.
     */
    @Nullable
    public byte[] loadSegment(String key) {
        Cursor cursor = getWritableDatabase().query(SegmentDatabase.TABLE_NAME,
                SegmentDatabase.ALL_COLUMNS,
                COLUMN_KEY_NAME + " = ? AND " + COLUMN_STATUS + " = ?",
                new String[]{key, "" + VideoCacheTaskModel.Status.exchange(VideoCacheTaskModel.Status.COMPLETED)},
                null,
                null,
                null);
        boolean find = cursor.moveToNext();
        // The cursor only tests existence, so it is closed before any file read.
        cursor.close();
        if (find) {
            String dir;
            String suffix;
            // The path fields are read and set under the same monitor as in saveSegment, then
            // copied to locals so the file read runs outside the lock.
            synchronized (this) {
                if (TextUtils.isEmpty(directory)) {
                    int index = getDatabaseName().lastIndexOf('/');
                    if (index > 0) {
                        directory = getDatabaseName().substring(0, index);
                        tsSuffix = getDatabaseName().substring(index + 1).replace(".db", ".ts");
                    }
                }
                dir = directory;
                suffix = tsSuffix;
            }
            if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(suffix)) return null;
            return FileIOUtils.readFile2BytesByStream(dir + File.separator + key + suffix);
        }
        return null;
    }

    /**
     * Passes straight to SQLiteOpenHelper; the version given here replaces DATABASE_VERSION.
     */
    public SegmentDatabase(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    public SegmentDatabase(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version, @Nullable DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * Callable only from API 28, as the annotation requires.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    public SegmentDatabase(@Nullable Context context, @Nullable String name, int version, @NonNull SQLiteDatabase.OpenParams openParams) {
        super(context, name, version, openParams);
    }


    /**
     * Writes the data to the file at the given path, creating the file if needed.
     */
    private static void writeBytesToFile(String path, byte[] data) throws IOException {
        // A missing path, or one that is a directory, is deleted (File.delete removes only an
        // empty directory), its parent directories are created, and an empty file is made; an
        // existing file is truncated when FileOutputStream opens it.
        File file = new File(path);
        if (!file.exists() || file.isDirectory()) {
            file.delete();
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(data);
        } catch (IOException e) {
            throw e;
        } finally {
            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns every row not marked COMPLETED, in ascending SEGMENT_ID, the order the download task
     * scans them in; the list is empty, not null, when all rows are complete.
     */
    public List<SegmentModel> getIncompleteSegments() {
        SegmentModel model;
        Cursor cursor = getWritableDatabase().query(TABLE_NAME,
                ALL_COLUMNS,
                COLUMN_STATUS + " != ?",
                new String[]{"" + VideoCacheTaskModel.Status.exchange(VideoCacheTaskModel.Status.COMPLETED)},
                null,
                null,
                "SEGMENT_ID ASC");
        List<SegmentModel> models = new ArrayList<>();
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndex(COLUMN_SEGMENT_ID);
            model = new SegmentModel();
            model.setSegmentId(cursor.getInt(index));
            index = cursor.getColumnIndex(COLUMN_TASK_ID);
            model.setTaskId(cursor.getInt(index));
            index = cursor.getColumnIndex(COLUMN_KEY_NAME);
            model.setKey(cursor.getString(index));
            index = cursor.getColumnIndex(COLUMN_URL);
            model.setUrl(cursor.getString(index));
            index = cursor.getColumnIndex(COLUMN_TIMESTAMP);
            model.setTimestamp(cursor.getDouble(index));
            index = cursor.getColumnIndex(COLUMN_DURATION);
            model.setDuration(cursor.getDouble(index));
            index = cursor.getColumnIndex(COLUMN_SIZE);
            model.setSize(cursor.getLong(index));
            index = cursor.getColumnIndex(COLUMN_STATUS);
            model.setStatus(VideoCacheTaskModel.Status.exchange(cursor.getInt(index)));
            models.add(model);
        }
        cursor.close();
        return models;
    }

    /**
     * True only when the table has at least one row and every row is COMPLETED. The scan stops at
     * the first other status, and an empty table gives false because hasRow stays false.
     */
    public boolean isAllCompleted() {
        Cursor cursor = getWritableDatabase().query(TABLE_NAME,
                ALL_COLUMNS,
                null,
                null,
                null,
                null,
                "SEGMENT_ID DESC");
        boolean hasRow = false;
        boolean isAllCompleted = true;
        while (cursor.moveToNext()) {
            hasRow = true;
            int index = cursor.getColumnIndex(COLUMN_STATUS);
            if (VideoCacheTaskModel.Status.exchange(cursor.getInt(index)) != VideoCacheTaskModel.Status.COMPLETED) {
                isAllCompleted = false;
                break;
            }
        }
        cursor.close();
        return hasRow && isAllCompleted;
    }
}
