/*
 * Maps CacheTask objects to rows of LOCAL_EPISODE_DOWN_MODEL. The table has nineteen columns of
 * text, integers, a long length and two times stored as epoch milliseconds, keyed by a long row
 * id. As in the other DAOs, the Properties ordinals set the createTable column order, the 1-based
 * bind indices and the cursor positions read from a given offset. It also answers the tasks list
 * of a CacheTaskGroup: rows whose MID equals a given value, ordered by EPISODE ascending, served
 * through one query that is built on first use and shared across threads.
 */
package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "LOCAL_EPISODE_DOWN_MODEL".
*/
public class LocalEpisodeDownModelDao extends AbstractDao<CacheTask, Long> {

    public static final String TABLENAME = "LOCAL_EPISODE_DOWN_MODEL";

    /**
     * Properties of entity CacheTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 18 must match the column order in createTable and every bind and read
         * position below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "MID");
        public final static Property Vid = new Property(2, String.class, "vid", false, "VID");
        public final static Property TypeId = new Property(3, Integer.class, "typeId", false, "TYPE_ID");
        public final static Property Episode = new Property(4, Integer.class, "episode", false, "EPISODE");
        public final static Property Sec = new Property(5, Integer.class, "sec", false, "SEC");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property SourceUrl = new Property(7, String.class, "sourceUrl", false, "SOURCE_URL");
        public final static Property FilePath = new Property(8, String.class, "filePath", false, "FILE_PATH");
        public final static Property DownStatus = new Property(9, Integer.class, "downStatus", false, "DOWN_STATUS");
        public final static Property FileStatus = new Property(10, Integer.class, "fileStatus", false, "FILE_STATUS");
        public final static Property DbPath = new Property(11, String.class, "dbPath", false, "DB_PATH");
        public final static Property Density = new Property(12, Integer.class, "density", false, "DENSITY");
        /**
         * The only Long field besides the id, bound and read as a 64-bit integer without widening.
         */
        public final static Property DownloadLength = new Property(13, Long.class, "downloadLength", false, "DOWNLOAD_LENGTH");
        /**
         * Both Date properties are stored as INTEGER milliseconds, not as text.
         */
        public final static Property CompleteTime = new Property(14, java.util.Date.class, "completeTime", false, "COMPLETE_TIME");
        public final static Property UpdateTime = new Property(15, java.util.Date.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Language = new Property(16, String.class, "language", false, "LANGUAGE");
        public final static Property Name = new Property(17, String.class, "name", false, "NAME");
        public final static Property Cover = new Property(18, String.class, "cover", false, "COVER");
    }
    /**
     * Null until the first call to the tasks query, which builds it once; every caller then works
     * on its own per-thread copy.
     */
    private Query<CacheTask> cacheTaskGroup_TasksQuery;


    /**
     * This form has no session.
     */
    public LocalEpisodeDownModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes to the base class only; unlike a DAO that attaches sessions to its
     * entities, this one keeps no copy.
     */
    public LocalEpisodeDownModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept and the statement does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the ordinal order used by binding and reading, so all three must
        // change together.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_EPISODE_DOWN_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MID\" TEXT," + // 1: mid
                "\"VID\" TEXT," + // 2: vid
                "\"TYPE_ID\" INTEGER," + // 3: typeId
                "\"EPISODE\" INTEGER," + // 4: episode
                "\"SEC\" INTEGER," + // 5: sec
                "\"URL\" TEXT," + // 6: url
                "\"SOURCE_URL\" TEXT," + // 7: sourceUrl
                "\"FILE_PATH\" TEXT," + // 8: filePath
                "\"DOWN_STATUS\" INTEGER," + // 9: downStatus
                "\"FILE_STATUS\" INTEGER," + // 10: fileStatus
                "\"DB_PATH\" TEXT," + // 11: dbPath
                "\"DENSITY\" INTEGER," + // 12: density
                "\"DOWNLOAD_LENGTH\" INTEGER," + // 13: downloadLength
                "\"COMPLETE_TIME\" INTEGER," + // 14: completeTime
                "\"UPDATE_TIME\" INTEGER," + // 15: updateTime
                "\"LANGUAGE\" TEXT," + // 16: language
                "\"NAME\" TEXT," + // 17: name
                "\"COVER\" TEXT);"); // 18: cover
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error from SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_EPISODE_DOWN_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheTask entity) {
        // The statement is reused, so clearing first keeps a value from the previous entity out of
        // a field that is null now; null fields below are skipped and stay NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind index is ordinal plus one; for example, DOWNLOAD_LENGTH has ordinal 13 and
            // binds at 14.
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
 
        Integer typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindLong(4, typeId);
        }
 
        Integer episode = entity.getEpisode();
        if (episode != null) {
            // Integer fields such as episode are widened to long, the only integer type SQLite
            // binds.
            stmt.bindLong(5, episode);
        }
 
        Integer sec = entity.getSec();
        if (sec != null) {
            stmt.bindLong(6, sec);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(8, sourceUrl);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
 
        Integer downStatus = entity.getDownStatus();
        if (downStatus != null) {
            stmt.bindLong(10, downStatus);
        }
 
        Integer fileStatus = entity.getFileStatus();
        if (fileStatus != null) {
            stmt.bindLong(11, fileStatus);
        }
 
        String dbPath = entity.getDbPath();
        if (dbPath != null) {
            stmt.bindString(12, dbPath);
        }
 
        Integer density = entity.getDensity();
        if (density != null) {
            stmt.bindLong(13, density);
        }
 
        Long downloadLength = entity.getDownloadLength();
        if (downloadLength != null) {
            stmt.bindLong(14, downloadLength);
        }
 
        java.util.Date completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            // Dates are bound as milliseconds since the epoch; a Date two seconds after the epoch
            // binds 2000.
            stmt.bindLong(15, completeTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime.getTime());
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(17, language);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(18, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            // COVER is the last column, ordinal 18, so it binds at 19.
            stmt.bindString(19, cover);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheTask entity) {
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
 
        Integer typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindLong(4, typeId);
        }
 
        Integer episode = entity.getEpisode();
        if (episode != null) {
            stmt.bindLong(5, episode);
        }
 
        Integer sec = entity.getSec();
        if (sec != null) {
            stmt.bindLong(6, sec);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(8, sourceUrl);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
 
        Integer downStatus = entity.getDownStatus();
        if (downStatus != null) {
            stmt.bindLong(10, downStatus);
        }
 
        Integer fileStatus = entity.getFileStatus();
        if (fileStatus != null) {
            stmt.bindLong(11, fileStatus);
        }
 
        String dbPath = entity.getDbPath();
        if (dbPath != null) {
            stmt.bindString(12, dbPath);
        }
 
        Integer density = entity.getDensity();
        if (density != null) {
            stmt.bindLong(13, density);
        }
 
        Long downloadLength = entity.getDownloadLength();
        if (downloadLength != null) {
            stmt.bindLong(14, downloadLength);
        }
 
        java.util.Date completeTime = entity.getCompleteTime();
        if (completeTime != null) {
            stmt.bindLong(15, completeTime.getTime());
        }
 
        java.util.Date updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime.getTime());
        }
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(17, language);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(18, name);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(19, cover);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0, so it works whether this entity's columns start the
        // cursor or come after another entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CacheTask readEntity(Cursor cursor, int offset) {
        // Reads nineteen consecutive columns starting at offset. For example, with offset 7, cover
        // comes from cursor column 25. SQL NULL becomes a null field, and the two time columns are
        // rebuilt as Dates from their milliseconds.
        CacheTask entity = new CacheTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // typeId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // episode
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sec
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sourceUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // filePath
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // downStatus
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // fileStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dbPath
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // density
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // downloadLength
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // completeTime
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // updateTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // language
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // name
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // cover
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CacheTask entity, int offset) {
        // Refills an existing entity in place, using the same positions, types and null handling
        // as the constructor path above, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setEpisode(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSec(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSourceUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setFileStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDbPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDensity(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDownloadLength(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setCompleteTime(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setUpdateTime(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setLanguage(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCover(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CacheTask entity, long rowId) {
        // Stores the row id SQLite assigned on insert, so later updates and deletes by key reach
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CacheTask entity) {
        // Yields null both for a null entity and for one that has no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheTask entity) {
        // An id, set by an insert or by the caller, is what marks the entity as having a key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Rows can be updated in place, matched by their key.
        return true;
    }
    
    /** Internal query to resolve the "tasks" to-many relationship of CacheTaskGroup. */
    public List<CacheTask> _queryCacheTaskGroup_Tasks(String mid) {
        // Locking on the DAO ensures only one thread builds the shared query; once it is set,
        // later calls skip the build.
        synchronized (this) {
            if (cacheTaskGroup_TasksQuery == null) {
                QueryBuilder<CacheTask> queryBuilder = queryBuilder();
                // The null is a placeholder that becomes parameter 0, filled from mid on each
                // call.
                queryBuilder.where(Properties.Mid.eq(null));
                // T is the alias the query builder gives this table, so results come back sorted
                // by EPISODE, lowest first.
                queryBuilder.orderRaw("T.'EPISODE' ASC");
                cacheTaskGroup_TasksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy tied to this thread, so setting the parameter does not
        // disturb a caller on another thread using the same shared query.
        Query<CacheTask> query = cacheTaskGroup_TasksQuery.forCurrentThread();
        query.setParameter(0, mid);
        return query.list();
    }


}
