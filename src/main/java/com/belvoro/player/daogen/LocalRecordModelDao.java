/*
 * Stores CachedEpisode objects in the LOCAL_RECORD_MODEL SQLite table through greenDAO, using ten
 * columns: a row id, three text ids, duration and position as integers, uploaded and deleted flags
 * as 0 or 1, and two dates as epoch milliseconds. createTable and dropTable manage the schema. The
 * two bindValues overloads write fields into statement slots 1 to 10 in column order, and the
 * readEntity methods read them back from cursor offsets 0 to 9. An insert's row id comes back
 * through updateKeyAfterInsert and lands on the entity, and getKey and hasKey then read it. The
 * Properties ordinals, the CREATE statement, the bind indices and the cursor offsets must all keep
 * the same order.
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
 * DAO for table "LOCAL_RECORD_MODEL".
*/
public class LocalRecordModelDao extends AbstractDao<CachedEpisode, Long> {

    public static final String TABLENAME = "LOCAL_RECORD_MODEL";

    /**
     * Properties of entity CachedEpisode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the key, and it lives in the "_id" column;
         * the other Properties give their column names in upper snake case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property Vid = new Property(2, String.class, "vid", false, "VID");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        /**
         * Integer fields are kept in INTEGER columns and can be null, because the entity uses
         * boxed types.
         */
        public final static Property Duration = new Property(4, Integer.class, "duration", false, "DURATION");
        public final static Property Position = new Property(5, Integer.class, "position", false, "POSITION");
        /**
         * Boolean flags have no SQL type of their own here: they are stored in INTEGER columns as
         * 1 or 0, or NULL when unset.
         */
        public final static Property Uploaded = new Property(6, Boolean.class, "uploaded", false, "UPLOADED");
        public final static Property Deleted = new Property(7, Boolean.class, "deleted", false, "DELETED");
        /**
         * Both Date properties are stored as long milliseconds since the epoch, so query arguments
         * against TIME and UPDATE_TIME are compared with those numbers.
         */
        public final static Property Time = new Property(8, java.util.Date.class, "time", false, "TIME");
        public final static Property UpdateTime = new Property(9, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
    }

    public LocalRecordModelDao(DaoConfig config) {
        super(config);
    }
    
    public LocalRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this when the table already exists makes SQLite reject
        // the CREATE statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column's place in this list must match its Property ordinal, because the cursor
        // reads in readEntity assume this order.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_RECORD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"VID\" TEXT," + // 2: vid
                "\"USER_ID\" TEXT," + // 3: userId
                "\"DURATION\" INTEGER," + // 4: duration
                "\"POSITION\" INTEGER," + // 5: position
                "\"UPLOADED\" INTEGER," + // 6: uploaded
                "\"DELETED\" INTEGER," + // 7: deleted
                "\"TIME\" INTEGER," + // 8: time
                "\"UPDATE_TIME\" INTEGER);"); // 9: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this builds DROP TABLE "LOCAL_RECORD_MODEL", which fails if the
        // table is absent; with true the statement is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CachedEpisode entity) {
        // Every field below is bound only when non-null, so clearing the previous bindings is what
        // makes a missing value reach the database as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(3, vid);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            // The Integer is widened to long for binding, so a duration of 5400 binds 5400 at
            // index 5 and reads back unchanged through getInt.
            stmt.bindLong(5, duration);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(6, position);
        }
 
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            // true binds 1, false binds 0, and null leaves slot 7 unbound, so all three states
            // survive a round trip.
            stmt.bindLong(7, uploaded ? 1L: 0L);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(8, deleted ? 1L: 0L);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // updateTime goes to slot 10, the last column, as milliseconds; a Date of 1000 ms
            // binds 1000.
            stmt.bindLong(10, updateTime.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CachedEpisode entity) {
        // This overload takes the Android SQLiteStatement instead of greenDAO's wrapper, but binds
        // the same slots in the same way, so a change to one must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(3, vid);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(5, duration);
        }
 
        Integer position = entity.getPosition();
        if (position != null) {
            stmt.bindLong(6, position);
        }
 
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(7, uploaded ? 1L: 0L);
        }
 
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(8, deleted ? 1L: 0L);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(10, updateTime.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset itself, because id is the first column of this entity's block
        // in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CachedEpisode readEntity(Cursor cursor, int offset) {
        // A NULL column is tested before it is read, so missing values stay null instead of
        // turning into 0, false or an empty string.
        CachedEpisode entity = new CachedEpisode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // duration
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // position
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // uploaded
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // deleted
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // time
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CachedEpisode entity, int offset) {
        // Refills an existing object using the same offsets as the constructor above, so every
        // field, including ones that are NULL in the row, is overwritten.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPosition(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUploaded(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDeleted(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setUpdateTime(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CachedEpisode entity, long rowId) {
        // Storing the assigned row id makes hasKey true from now on, so the object is treated as
        // already persisted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CachedEpisode entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CachedEpisode entity) {
        // Returns false for an object whose id is still null, for example a new CachedEpisode that
        // has not been inserted.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the framework the entity has setters, which it needs in order to
        // write the inserted row id back through updateKeyAfterInsert.
        return true;
    }
    
}
