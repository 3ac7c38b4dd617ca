/*
 * Ties the nine greenDAO DAO classes to one database at schema version 25, creating or dropping
 * all of their tables together and handing out sessions built on the registered DAO
 * configurations. OpenHelper builds the tables when a database is first created, DevOpenHelper
 * rebuilds them from scratch on any version change, and createSession chains helper, master and
 * session in a single call.
 */
package com.belvoro.player.daogen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 25): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every helper and to the base class; raising it makes an existing database run
     * onUpgrade, which under DevOpenHelper drops all stored data.
     */
    public static final int SCHEMA_VERSION = 25;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each DAO issues a plain CREATE TABLE, which fails if that table
        // already exists.
        InsightCacheModelDao.createTable(db, ifNotExists);
        LocalCacheMovieModelDao.createTable(db, ifNotExists);
        LocalEpisodeDownModelDao.createTable(db, ifNotExists);
        LocalEventModelDao.createTable(db, ifNotExists);
        LocalRecordModelDao.createTable(db, ifNotExists);
        LocalSearchRecordModelDao.createTable(db, ifNotExists);
        LocalUserModelDao.createTable(db, ifNotExists);
        SkinsSaveModelDao.createTable(db, ifNotExists);
        UserActionRecordModelDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        InsightCacheModelDao.dropTable(db, ifExists);
        LocalCacheMovieModelDao.dropTable(db, ifExists);
        LocalEpisodeDownModelDao.dropTable(db, ifExists);
        LocalEventModelDao.dropTable(db, ifExists);
        LocalRecordModelDao.dropTable(db, ifExists);
        LocalSearchRecordModelDao.dropTable(db, ifExists);
        LocalUserModelDao.dropTable(db, ifExists);
        SkinsSaveModelDao.dropTable(db, ifExists);
        UserActionRecordModelDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /** Creates all tables of the current schema. */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false here because onCreate runs only for a database that has just
            // been created and holds no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped with IF EXISTS and then rebuilt through onCreate, so all rows
            // are lost whatever the old and new version numbers are.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the raw Android database in greenDAO's StandardDatabase so that both constructors
     * share one setup path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each DAO class must be registered here, because DaoSession fetches and clones its config
        // from this map and fails on a missing entry.
        registerDaoClass(InsightCacheModelDao.class);
        registerDaoClass(LocalCacheMovieModelDao.class);
        registerDaoClass(LocalEpisodeDownModelDao.class);
        registerDaoClass(LocalEventModelDao.class);
        registerDaoClass(LocalRecordModelDao.class);
        registerDaoClass(LocalSearchRecordModelDao.class);
        registerDaoClass(LocalUserModelDao.class);
        registerDaoClass(SkinsSaveModelDao.class);
        registerDaoClass(UserActionRecordModelDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session identity scope makes a session hand back the same entity object for a key it
        // has already loaded.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public static DaoSession createSession(Context context, String name) {
        // Uses DevOpenHelper, so a schema version change reached through this path wipes the
        // existing data.
        DevOpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
