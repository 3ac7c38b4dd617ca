/*
 * Maps FlagRecordModel objects to the USER_ACTION_RECORD_MODEL table for greenDAO: it creates and
 * drops the table, binds an entity's fields into insert and update statements, and rebuilds
 * entities from cursor rows. Column positions are fixed, so Properties ordinal n is statement
 * index n + 1 and cursor column offset + n, and the schema, bind and read code must keep that
 * order. The entity's accessor names stand for the columns: recordId is _id, name is UID, and
 * enabled, hidden, locked, pinned, synced and deleted are the six flag columns in turn.
 */
package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ACTION_RECORD_MODEL".
*/
public class UserActionRecordModelDao extends AbstractDao<FlagRecordModel, Long> {

    public static final String TABLENAME = "USER_ACTION_RECORD_MODEL";

    /**
     * Properties of entity FlagRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true argument marks Id as the primary key; the last argument is the SQL column name
         * that queries use, such as DaoManager's lookup on Uid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property HasEditBirth = new Property(2, Boolean.class, "hasEditBirth", false, "HAS_EDIT_BIRTH");
        public final static Property HasEditSex = new Property(3, Boolean.class, "hasEditSex", false, "HAS_EDIT_SEX");
        public final static Property HasTryBindEmail = new Property(4, Boolean.class, "hasTryBindEmail", false, "HAS_TRY_BIND_EMAIL");
        public final static Property HasTryLinkWechat = new Property(5, Boolean.class, "hasTryLinkWechat", false, "HAS_TRY_LINK_WECHAT");
        public final static Property HasTryLinkQQ = new Property(6, Boolean.class, "hasTryLinkQQ", false, "HAS_TRY_LINK_QQ");
        public final static Property FingerprintSwitch = new Property(7, Boolean.class, "fingerprintSwitch", false, "FINGERPRINT_SWITCH");
    }


    public UserActionRecordModelDao(DaoConfig config) {
        super(config);
    }
    
    public UserActionRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves the table and both indexes, so ifNotExists applies to all three
        // statements.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Flags are INTEGER columns that may be NULL, which keeps a Boolean's unset state distinct
        // from false; UID is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ACTION_RECORD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT NOT NULL ," + // 1: uid
                "\"HAS_EDIT_BIRTH\" INTEGER," + // 2: hasEditBirth
                "\"HAS_EDIT_SEX\" INTEGER," + // 3: hasEditSex
                "\"HAS_TRY_BIND_EMAIL\" INTEGER," + // 4: hasTryBindEmail
                "\"HAS_TRY_LINK_WECHAT\" INTEGER," + // 5: hasTryLinkWechat
                "\"HAS_TRY_LINK_QQ\" INTEGER," + // 6: hasTryLinkQQ
                "\"FINGERPRINT_SWITCH\" INTEGER);"); // 7: fingerprintSwitch
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_ACTION_RECORD_MODEL__id" +
                " ON \"USER_ACTION_RECORD_MODEL\"" +
                " (\"_id\" ASC);");
        // UID is unique, so inserting a second row with an existing uid fails and callers must
        // update the existing row instead.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_ACTION_RECORD_MODEL_UID" +
                " ON \"USER_ACTION_RECORD_MODEL\"" +
                " (\"UID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ACTION_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FlagRecordModel entity) {
        // Clearing first means any column skipped below binds as NULL rather than keeping a value
        // from the entity bound before.
        stmt.clearBindings();
 
        Long id = entity.getRecordId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns the rowid, since _id is an INTEGER
            // PRIMARY KEY.
            stmt.bindLong(1, id);
        }
        // Bound unconditionally because the column is NOT NULL, so the name must be set before any
        // insert or update.
        stmt.bindString(2, entity.getName());
 
        Boolean hasEditBirth = entity.getEnabled();
        if (hasEditBirth != null) {
            // Booleans are stored as 1 or 0, and a null flag stays NULL in the row.
            stmt.bindLong(3, hasEditBirth ? 1L: 0L);
        }
 
        Boolean hasEditSex = entity.getHidden();
        if (hasEditSex != null) {
            stmt.bindLong(4, hasEditSex ? 1L: 0L);
        }
 
        Boolean hasTryBindEmail = entity.getLocked();
        if (hasTryBindEmail != null) {
            stmt.bindLong(5, hasTryBindEmail ? 1L: 0L);
        }
 
        Boolean hasTryLinkWechat = entity.getPinned();
        if (hasTryLinkWechat != null) {
            stmt.bindLong(6, hasTryLinkWechat ? 1L: 0L);
        }
 
        Boolean hasTryLinkQQ = entity.getSynced();
        if (hasTryLinkQQ != null) {
            stmt.bindLong(7, hasTryLinkQQ ? 1L: 0L);
        }
 
        Boolean fingerprintSwitch = entity.getDeleted();
        if (fingerprintSwitch != null) {
            stmt.bindLong(8, fingerprintSwitch ? 1L: 0L);
        }
    }

    /**
     * Same binding as the SQLiteStatement version above, through greenDAO's Database wrapper; the
     * two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FlagRecordModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getRecordId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
 
        Boolean hasEditBirth = entity.getEnabled();
        if (hasEditBirth != null) {
            stmt.bindLong(3, hasEditBirth ? 1L: 0L);
        }
 
        Boolean hasEditSex = entity.getHidden();
        if (hasEditSex != null) {
            stmt.bindLong(4, hasEditSex ? 1L: 0L);
        }
 
        Boolean hasTryBindEmail = entity.getLocked();
        if (hasTryBindEmail != null) {
            stmt.bindLong(5, hasTryBindEmail ? 1L: 0L);
        }
 
        Boolean hasTryLinkWechat = entity.getPinned();
        if (hasTryLinkWechat != null) {
            stmt.bindLong(6, hasTryLinkWechat ? 1L: 0L);
        }
 
        Boolean hasTryLinkQQ = entity.getSynced();
        if (hasTryLinkQQ != null) {
            stmt.bindLong(7, hasTryLinkQQ ? 1L: 0L);
        }
 
        Boolean fingerprintSwitch = entity.getDeleted();
        if (fingerprintSwitch != null) {
            stmt.bindLong(8, fingerprintSwitch ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's slice of the cursor, at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public boolean hasKey(FlagRecordModel entity) {
        return entity.getRecordId() != null;
    }

    /** @inheritdoc */
    @Override
    public FlagRecordModel readEntity(Cursor cursor, int offset) {
        // Builds the entity through the all-fields constructor in column order; a flag column
        // holding 1 reads as true, 0 as false and NULL as null.
        FlagRecordModel entity = new FlagRecordModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // hasEditBirth
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // hasEditSex
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // hasTryBindEmail
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // hasTryLinkWechat
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // hasTryLinkQQ
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // fingerprintSwitch
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FlagRecordModel entity, int offset) {
        // Overwrites every field of an existing object in place, which the base class uses when it
        // refreshes an entity it already holds.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setEnabled(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setHidden(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setLocked(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setPinned(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        // Offset + 5 feeds pinned and offset + 6 feeds synced, matching bind indexes 6 and 7;
        // swapping them would cross the two columns.
        entity.setSynced(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDeleted(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FlagRecordModel entity, long rowId) {
        // The new rowid becomes the entity's recordId, so a later update or delete of the same
        // object finds its row.
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FlagRecordModel entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // True because FlagRecordModel has a setter for every column, which the in-place
        // readEntity above relies on.
        return true;
    }
    
}
