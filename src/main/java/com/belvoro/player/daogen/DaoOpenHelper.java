/*
 * Opens the greenDAO database and, when the schema version rises, drops the tables the old
 * version's group calls for. It then hands nine DAO classes to DaoMaster2.migrate. Table creation
 * is left to the parent helper, and all upgrade work happens in onUpgrade.
 */
package com.belvoro.player.daogen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belvoro.player.download.VideoDownloadManager;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

public class DaoOpenHelper extends DaoMaster.OpenHelper
{
    public DaoOpenHelper(Context context, String name)
    {
        super(context, name);
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // The cases have no break, so each starting version runs its own group and every later
        // group. Old version 10 drops LocalRecordModel, LocalCacheMovieModel and
        // LocalEpisodeDownModel. Old version 20 drops only the last two, and version 25 or higher
        // drops nothing.
        switch (oldVersion)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                // The true argument makes greenDAO drop the table only if it exists, so a missing
                // table does not fail the upgrade.
                LocalRecordModelDao.dropTable(new StandardDatabase(db), true);
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                LocalCacheMovieModelDao.dropTable(new StandardDatabase(db), true);
                LocalEpisodeDownModelDao.dropTable(new StandardDatabase(db), true);
                VideoDownloadManager.registerCallbacks();
        }
        // This runs for every old version, after any drops above.
        DaoMaster2.DEBUG = false;
        DaoMaster2.migrate(db,
                LocalUserModelDao.class,
                LocalRecordModelDao.class,
                LocalSearchRecordModelDao.class,
                LocalEventModelDao.class,
                LocalCacheMovieModelDao.class,
                LocalEpisodeDownModelDao.class,
                InsightCacheModelDao.class,
                UserActionRecordModelDao.class,
                SkinsSaveModelDao.class
        );
    }
}
