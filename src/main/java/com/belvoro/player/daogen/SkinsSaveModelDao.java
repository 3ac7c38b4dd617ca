/*
 * Maps TextRecordModel objects to rows of the SKINS_SAVE_MODEL table for greenDAO's AbstractDao,
 * using the entity's recordId as the Long primary key stored in column _id. greenDAO fills insert
 * and update statements through bindValues. It turns cursor rows back into objects through
 * readEntity and readKey, and it copies a new row id into the entity through updateKeyAfterInsert.
 * The column order _id, TITLE, SUBTITLE, URL is shared by createTable, Properties, the bind
 * indexes and the cursor offsets, so all of them must change together. Bind indexes run 1 to 4
 * because statement parameters start at 1, while cursor offsets run 0 to 3.
 */
package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "SKINS_SAVE_MODEL".
*/
public class SkinsSaveModelDao extends AbstractDao<TextRecordModel, Long> {

    public static final String TABLENAME = "SKINS_SAVE_MODEL";

    /**
     * Properties of entity TextRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal equals its column's position in the table, and the fourth
         * argument, true, marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(2, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
    }

    public SkinsSaveModelDao(DaoConfig config) {
        super(config);
    }
    
    public SkinsSaveModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS, which does nothing
        // when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, "_id" INTEGER PRIMARY KEY aliases the rowid, so inserting a row with a null
        // id gets a generated one.
        db.execSQL("CREATE TABLE " + constraint + "\"SKINS_SAVE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: recordId
                "\"TITLE\" TEXT," + // 1: title
                "\"SUBTITLE\" TEXT," + // 2: subtitle
                "\"URL\" TEXT);"); // 3: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKINS_SAVE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TextRecordModel entity) {
        // A null field skips its bind, so clearing first makes that column NULL instead of keeping
        // the previous entity's value on the reused statement.
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            // Parameter 1 is the _id column, which the read methods find at cursor offset 0.
            stmt.bindLong(1, recordId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TextRecordModel entity) {
        // This is the same binding as the DatabaseStatement overload, written for Android's
        // SQLiteStatement, so both overloads must be kept in step.
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, or for
        // example 4 when four columns of another table come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TextRecordModel readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL columns as null, because Cursor.getLong and getString alone
        // would not report them as missing.
        TextRecordModel entity = new TextRecordModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subtitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TextRecordModel entity, int offset) {
        // This overload refills an existing object in place, in the same column order as the
        // constructor form.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TextRecordModel entity, long rowId) {
        // The id SQLite assigned becomes the entity's key; for example, an insert with recordId
        // null that returns rowId 7 leaves recordId at 7.
        entity.setRecordId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TextRecordModel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TextRecordModel entity) {
        // Unlike getKey, this method needs a non-null entity.
        return entity.getRecordId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table.
        return true;
    }
    
}
