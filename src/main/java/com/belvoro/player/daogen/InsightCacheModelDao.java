/*
 * Maps CacheEntry objects to rows of INSIGHT_CACHE_MODEL, which has five columns: a long row id
 * used as the key, two text columns, an integer count and a time stored as epoch milliseconds. The
 * Properties ordinals fix the column order that createTable lays out, and the bind and read
 * methods rely on that order: ordinal n is statement index n + 1 and cursor column offset + n.
 * After an insert, the row id that SQLite assigns is written back into the entity's id.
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
 * DAO for table "INSIGHT_CACHE_MODEL".
*/
public class InsightCacheModelDao extends AbstractDao<CacheEntry, Long> {

    public static final String TABLENAME = "INSIGHT_CACHE_MODEL";

    /**
     * Properties of entity CacheEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key property; the others follow in table column order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Count = new Property(3, Integer.class, "count", false, "COUNT");
        public final static Property CreatedTime = new Property(4, java.util.Date.class, "createdTime", false, "CREATED_TIME");
    }

    public InsightCacheModelDao(DaoConfig config) {
        super(config);
    }
    
    public InsightCacheModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's row id, so an insert with no id bound
        // gets a fresh one.
        db.execSQL("CREATE TABLE " + constraint + "\"INSIGHT_CACHE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" TEXT," + // 1: key
                "\"VALUE\" TEXT," + // 2: value
                "\"COUNT\" INTEGER," + // 3: count
                "\"CREATED_TIME\" INTEGER);"); // 4: createdTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSIGHT_CACHE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheEntry entity) {
        // The statement is reused, so a field that is null now is skipped below and must read as
        // NULL, not as the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based: each property's ordinal plus one.
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            // The Integer count is widened to long, since SQLite binds all integers as 64-bit.
            stmt.bindLong(4, count);
        }
 
        java.util.Date createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            // Dates go in as milliseconds since the epoch; for example, a Date one second after
            // the epoch binds 1000.
            stmt.bindLong(5, createdTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheEntry entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(4, count);
        }
 
        java.util.Date createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(5, createdTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CacheEntry readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal. A SQL NULL becomes a null field rather
        // than 0 or an empty string, and the time column is rebuilt as a Date from its stored
        // milliseconds.
        CacheEntry entity = new CacheEntry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // count
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // createdTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CacheEntry entity, int offset) {
        // Refills an existing entity in place, with the same column positions and null handling as
        // the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreatedTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CacheEntry entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets later updates and deletes by
        // key find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CacheEntry entity) {
        // Yields null both for a null entity and for one whose id is not set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheEntry entity) {
        // True once the entity has an id, whether it was assigned by an insert or set by the
        // caller.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Rows of this table may be updated in place, matched by their key.
        return true;
    }
    
}
