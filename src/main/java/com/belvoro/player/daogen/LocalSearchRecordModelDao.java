/*
 * Persists LocalSearchRecordModel entries in the LOCAL_SEARCH_RECORD_MODEL table through greenDAO:
 * a row id, the keyword as text, and the search time as epoch milliseconds. The bindValues
 * overloads write the fields into statement slots 1 to 3, and the readEntity methods read cursor
 * offsets 0 to 2 back into an entity. The row id SQLite assigns on insert reaches the entity
 * through updateKeyAfterInsert, which getKey and hasKey then depend on.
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
 * DAO for table "LOCAL_SEARCH_RECORD_MODEL".
*/
public class LocalSearchRecordModelDao extends AbstractDao<LocalSearchRecordModel, Long> {

    public static final String TABLENAME = "LOCAL_SEARCH_RECORD_MODEL";

    /**
     * Properties of entity LocalSearchRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key maps to "_id", and its ordinal 0 is also its cursor offset and, plus one, its
         * bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        /**
         * The search time is stored as milliseconds, so sorting rows by this column orders them by
         * time.
         */
        public final static Property SearchTime = new Property(2, java.util.Date.class, "searchTime", false, "SEARCH_TIME");
    }

    public LocalSearchRecordModelDao(DaoConfig config) {
        super(config);
    }
    
    public LocalSearchRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the CREATE statement is skipped when the table already exists, so
        // the call can be repeated at startup.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_SEARCH_RECORD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEYWORD\" TEXT," + // 1: keyword
                "\"SEARCH_TIME\" INTEGER);"); // 2: searchTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping deletes every stored search row; with ifExists false it fails when the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_SEARCH_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalSearchRecordModel entity) {
        // Clearing first ensures a null keyword or time is written as NULL rather than keeping
        // whatever a previous bind left in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
 
        java.util.Date searchTime = entity.getSearchTime();
        if (searchTime != null) {
            // A Date of 60000 ms binds 60000 at slot 3, and readEntity restores it with new
            // Date(60000).
            stmt.bindLong(3, searchTime.getTime());
        }
    }

    /**
     * This overload mirrors the DatabaseStatement version slot for slot, so both must be edited
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalSearchRecordModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
 
        java.util.Date searchTime = entity.getSearchTime();
        if (searchTime != null) {
            stmt.bindLong(3, searchTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalSearchRecordModel readEntity(Cursor cursor, int offset) {
        // Each column is null-checked before it is read, so a row with a NULL keyword yields a
        // null keyword rather than an exception.
        LocalSearchRecordModel entity = new LocalSearchRecordModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)) // searchTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalSearchRecordModel entity, int offset) {
        // Overwrites all three fields of an existing object from the row at the given offset,
        // using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchTime(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalSearchRecordModel entity, long rowId) {
        // Writing back rowId means the same object can be updated or deleted later without being
        // looked up again.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalSearchRecordModel entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalSearchRecordModel entity) {
        // Needs a non-null entity; a model that was built with the no-argument constructor and
        // never inserted reports false.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the framework set ids on this entity after insert.
        return true;
    }
    
}
