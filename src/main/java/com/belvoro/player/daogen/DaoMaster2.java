/*
 * For each DAO class passed in, rebuilds its table while keeping its rows. An existing table is
 * copied into a _TEMP table and dropped, the DAO's own static createTable makes the new layout,
 * and only the columns named both by the DAO and by the copy are moved back before the copy is
 * dropped. A table that did not exist yet is simply created. The helpers answer whether a table
 * exists and which columns a table has.
 */
package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps data: each table is copied aside, created again from its DAO, and the
 * columns both versions share are copied back.
 */
public class DaoMaster2 {

    /**
     * When set, the name of each migrated table is logged.
     */
    public static boolean DEBUG = false;
    private static final String TAG = "DaoMaster2";

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDb, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // DaoConfig needs the greenDAO Database wrapper, not the raw SQLiteDatabase, to read the
        // DAO's table name and column list.
        Database db = new StandardDatabase(sqliteDb);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String tempTable = table + "_TEMP";
            boolean existed = tableExists(db, table);
            if (existed) {
                // A _TEMP table left from an earlier run is dropped first, so CREATE TABLE AS does
                // not fail on a name clash.
                db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
                db.execSQL("CREATE TABLE \"" + tempTable + "\" AS SELECT * FROM \"" + table + "\"");
                db.execSQL("DROP TABLE \"" + table + "\"");
            }
            createTable(db, daoClass);
            if (existed) {
                List<String> columns = new ArrayList<>(Arrays.asList(config.allColumns));
                // Keeps the DAO's column order but drops the names the old table lacks. Example:
                // an old table with _id, KEY and VALUE, against a DAO with _id, KEY, VALUE, COUNT
                // and CREATED_TIME, copies three columns and leaves the two new ones NULL.
                columns.retainAll(getColumns(db, tempTable));
                // With no shared column, nothing is copied and the old rows go away with the temp
                // table.
                if (!columns.isEmpty()) {
                    String names = "\"" + TextUtils.join("\",\"", columns) + "\"";
                    db.execSQL("INSERT INTO \"" + table + "\" (" + names + ") SELECT " + names + " FROM \"" + tempTable + "\"");
                }
                db.execSQL("DROP TABLE \"" + tempTable + "\"");
            }
            if (DEBUG) {
                Log.d(TAG, "migrated " + table);
            }
        }
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            // Generated DAOs declare a static createTable(Database, boolean), so the method is
            // invoked on null; true adds IF NOT EXISTS.
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create table of " + daoClass.getSimpleName(), e);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            // COUNT(*) always yields one row, so the table exists only when that count is above
            // zero.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> getColumns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
