/*
 * Maps CacheTaskGroup objects to rows of LOCAL_CACHE_MOVIE_MODEL: a long row id used as the key,
 * followed by text and integer columns, with no date columns. The Properties ordinals decide the
 * createTable column order and also the positions used for binding (ordinal + 1) and for reading
 * (offset + ordinal). Unlike a DAO that only hands its session to the base class, it keeps the
 * session it was built with and gives it to each entity it attaches.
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
 * DAO for table "LOCAL_CACHE_MOVIE_MODEL".
*/
public class LocalCacheMovieModelDao extends AbstractDao<CacheTaskGroup, Long> {

    public static final String TABLENAME = "LOCAL_CACHE_MOVIE_MODEL";

    /**
     * Properties of entity CacheTaskGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key property, mapped to SQLite's row id column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property TypeId = new Property(3, Integer.class, "typeId", false, "TYPE_ID");
        public final static Property Language = new Property(4, String.class, "language", false, "LANGUAGE");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property Count = new Property(6, Integer.class, "count", false, "COUNT");
    }
    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null,
     * and attachEntity passes that null on.
     */
    private DaoSession daoSession;


    public LocalCacheMovieModelDao(DaoConfig config) {
        super(config);
    }
    
    public LocalCacheMovieModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the statement does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in Properties order, and binding and reading depend on that order,
        // so reordering one means reordering all three.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_CACHE_MOVIE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE_ID\" INTEGER," + // 3: typeId
                "\"LANGUAGE\" TEXT," + // 4: language
                "\"COVER\" TEXT," + // 5: cover
                "\"COUNT\" INTEGER);"); // 6: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_CACHE_MOVIE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheTaskGroup entity) {
        // The statement is reused across entities, so old bindings are cleared; a null field below
        // is skipped and stays NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind index is ordinal plus one; for example, TYPE_ID has ordinal 3 and binds at 4.
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Integer typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindLong(4, typeId);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(5, language);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            // COUNT is the last column, ordinal 6, bound at 7 after widening the Integer to long.
            stmt.bindLong(7, count);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheTaskGroup entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        Integer typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindLong(4, typeId);
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(5, language);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(7, count);
        }
    }

    @Override
    protected final void attachEntity(CacheTaskGroup entity) {
        // The base class does its own attach step first; then the entity receives this DAO's
        // session, which is null after the one-argument constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CacheTaskGroup readEntity(Cursor cursor, int offset) {
        // Builds a new entity from seven consecutive columns starting at offset. SQL NULL maps to
        // a null field, and integers come back as Integer through getInt.
        CacheTaskGroup entity = new CacheTaskGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // typeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // language
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // count
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CacheTaskGroup entity, int offset) {
        // Refills an existing entity in place, with the same positions and null handling as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLanguage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CacheTaskGroup entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so it now counts as having a key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CacheTaskGroup entity) {
        // Returns null for a null entity as well as for an entity with no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheTaskGroup entity) {
        // The key is present exactly when the id field is not null.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Rows can be updated in place, matched by key.
        return true;
    }
    
}
