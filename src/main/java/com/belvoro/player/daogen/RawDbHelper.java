package com.belvoro.player.daogen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a read-only database shipped as a raw resource. The file is copied to the app's database
 * folder the first time, and its tables are used as they come.
 */
public class RawDbHelper extends SQLiteOpenHelper {

    private SQLiteDatabase database;

    public RawDbHelper(Context context, String name, int rawId) {
        super(context, name, null, 1);
        File file = context.getDatabasePath(name);
        if (!file.exists()) {
            copyRaw(context, rawId, file);
        }
    }

    private static void copyRaw(Context context, int rawId, File file) {
        file.getParentFile().mkdirs();
        try (InputStream in = context.getResources().openRawResource(rawId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            throw new IllegalStateException("Could not copy database to " + file, e);
        }
    }

    public SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = getReadableDatabase();
        }
        return database;
    }

    public void closeDatabase() {
        close();
        database = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the copied file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
