/*
 * Maps LocalEventModel objects to rows of the LOCAL_EVENT_MODEL SQLite table for greenDAO: a row
 * id, uid and content as text, and time as epoch milliseconds. createTable and dropTable manage
 * the schema, bindValues copies an entity into a prepared statement, and the readEntity methods
 * build or refill an entity from a cursor. After an insert, updateKeyAfterInsert stores the new
 * row id on the entity, and getKey and hasKey then report it. Property ordinals, bind indices
 * minus one and cursor offsets share one column order, so they must change together.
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
 * DAO for table "LOCAL_EVENT_MODEL".
*/
public class LocalEventModelDao extends AbstractDao<LocalEventModel, Long> {

    public static final String TABLENAME = "LOCAL_EVENT_MODEL";

    /**
     * Properties of entity LocalEventModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, and it maps to the column "_id" rather than
         * "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(3, java.util.Date.class, "time", false, "TIME");
    }

    public LocalEventModelDao(DaoConfig config) {
        super(config);
    }
    
    public LocalEventModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this builds CREATE TABLE IF NOT EXISTS "LOCAL_EVENT_MODEL" (...),
        // so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, which makes it SQLite's rowid, so inserting a row with no
        // id gives it the next free row number.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_EVENT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"CONTENT\" TEXT," + // 2: content
                "\"TIME\" INTEGER);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_EVENT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalEventModel entity) {
        // The statement is reused and null fields below are skipped, so clearing first turns them
        // into NULL instead of leaving the previous entity's values bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            // The Date becomes its millisecond count, so new Date(1500) binds 1500 at index 4, the
            // TIME column.
            stmt.bindLong(4, time.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalEventModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 3 the id comes
        // from column 3, and a NULL id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalEventModel readEntity(Cursor cursor, int offset) {
        // The arguments follow column order; each NULL column becomes null, and TIME is turned
        // back into a Date from its milliseconds.
        LocalEventModel entity = new LocalEventModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalEventModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalEventModel entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; once it is on the entity, later
        // updates and deletes of this object target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalEventModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalEventModel entity) {
        // Unlike getKey, this does not check entity for null, so callers must pass an object; a
        // null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
