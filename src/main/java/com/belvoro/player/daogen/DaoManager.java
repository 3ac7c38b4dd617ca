/*
 * Keeps one greenDAO session over a writable app database and wraps common lookups and writes
 * around it. The first getInstance call opens the database through DaoOpenHelper under a name from
 * a string resource and creates the session, and each static helper then uses that instance's
 * current session. Login state comes from the highest-id user row flagged as logged in, and that
 * user's uid stamps saved event records and keys the per-user flag record.
 */
package com.belvoro.player.daogen;

import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.ListUtils;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DaoManager {

    private static DaoManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private DaoManager() {
        SQLiteOpenHelper helper = new DaoOpenHelper(App.getInstance(), App.getInstance().getString(R.string.date_base_name));
        daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public static DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }



    public static List<LocalEventModel> getLocalEvents(){
        return DaoManager.getInstance().getDaoSession().getLocalEventModelDao().loadAll();
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    /**
     * Swaps in a fresh session, and with it fresh DAO objects and empty identity caches; DAOs a
     * caller took from the old session stay tied to that session.
     */
    public DaoSession refreshDaoSession() {
        daoSession = daoMaster.newSession();
        return daoSession;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }


    public static boolean isLoggedIn(){
        UserEntity user = getLoginUser();
        // A user counts as logged in only when a flagged row exists and both its uid and token are
        // non-empty, so a row with a uid but an empty token gives false.
        if (user == null || TextUtils.isEmpty(user.getUid()) || TextUtils.isEmpty(user.getToken())) {
            return false;
        }
        return true;
    }

    public static boolean isLoggedOut(){
        return !isLoggedIn();
    }

    public static UserEntity getLoginUser() {
        // Ordering by id descending with a limit of one means several rows with IsLogin true still
        // give unique() a single result, the one with the highest id.
        return (UserEntity) DaoManager.getInstance().getDaoSession().getLocalUserModelDao().queryBuilder().where(LocalUserModelDao.Properties.IsLogin.eq(true)).orderDesc(LocalUserModelDao.Properties.Id).limit(1).unique();
    }

    public static List<LocalSearchRecordModel> getSearchRecords() {
        List<LocalSearchRecordModel> records = DaoManager.getInstance().getDaoSession().getLocalSearchRecordModelDao().queryBuilder().orderDesc(LocalSearchRecordModelDao.Properties.SearchTime).list();
        // An empty result is turned into null, so callers must check for null rather than for an
        // empty list.
        if (!ListUtils.isNotEmpty(records)) {
            return null;
        }
        return records;
    }

    public static UserEntity getCurrentUser() {
        return getLoginUser();
    }

    public static UserEntity getUser() {
        return getLoginUser();
    }

    public static UserEntity  getFirstLocalUser() {
        // Unlike getLoginUser this ignores the IsLogin flag and returns the highest-id user row,
        // or null when the table is empty.
        return (UserEntity) DaoManager.getInstance().getDaoSession().getLocalUserModelDao().queryBuilder().orderDesc(LocalUserModelDao.Properties.Id).limit(1).unique();
    }

    /**
     * 保存一条事件纪录，附带当前时间
     *
     * @param json 纪录
     */
    public static boolean saveJsonRecord(JSONObject json) {
        if (json == null) {
            return false;
        }
        LocalEventModel record = new LocalEventModel();
        UserEntity login = getLoginUser();
        if (login != null) {
            record.setUid(login.getUid());
        }
        long now = System.currentTimeMillis();
        record.setTime(new Date(now));
        try {
            // The JSON gets whole seconds while the row keeps milliseconds, so now = 5999 gives
            // "time": 5; this writes into the caller's object, and a failed put still saves the
            // record without the field.
            json.put("time", now / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        record.setContent(json.toString());
        getInstance().getDaoSession().getLocalEventModelDao().insert(record);
        return true;
    }

    public static boolean saveStatistics(JSONObject json) {
        return saveJsonRecord(json);
    }

    public static boolean addStatistics(JSONObject json) {
        return saveJsonRecord(json);
    }

    public static boolean insertStatistics(JSONObject json) {
        return saveJsonRecord(json);
    }

    public static boolean saveRecord(JSONObject json) {
        return saveJsonRecord(json);
    }

    public static void clearSearchRecordCache() {
        getInstance().getDaoSession().getLocalSearchRecordModelDao().deleteAll();
    }

    public static FlagRecordModel syncUserActionRecord(UserEntity user) {
        if (user == null) {
            return null;
        }
        UserActionRecordModelDao dao = DaoManager.getInstance().getDaoSession().getUserActionRecordModelDao();
        // The unique index on UID allows at most one flag row per uid, which is why the row is
        // looked up before choosing insert or update.
        FlagRecordModel record = dao.queryBuilder().where(UserActionRecordModelDao.Properties.Uid.eq(user.getUid())).unique();
        if (record == null) {
            record = new FlagRecordModel();
            record.setName(user.getUid());
            // A birthday counts only when non-empty and not starting with the all-zero date; sex,
            // BindQq and BindWechat count when greater than zero, and a non-empty email sets
            // locked.
            record.setEnabled(!TextUtils.isEmpty(user.getBirthday()) && !user.getBirthday().startsWith("0000-00-00"));
            record.setHidden(user.getSex() != null && user.getSex() > 0);
            record.setLocked(!TextUtils.isEmpty(user.getEmail()));
            record.setSynced(user.getBindQq() != null && user.getBindQq() > 0);
            record.setPinned(user.getBindWechat() != null && user.getBindWechat() > 0);
            record.setDeleted(false);
            dao.insert(record);
        } else {
            // Each new value is ORed with the stored one, since && binds tighter than ||, so a
            // flag once true stays true: a user whose email is now empty keeps locked true if it
            // was set earlier.
            record.setEnabled(!TextUtils.isEmpty(user.getBirthday()) && !user.getBirthday().startsWith("0000-00-00") || record.getEnabled());
            record.setHidden(user.getSex() != null && user.getSex() > 0 || record.getHidden());
            record.setLocked(!TextUtils.isEmpty(user.getEmail()) || record.getLocked());
            record.setSynced(user.getBindQq() != null && user.getBindQq() > 0 || record.getSynced());
            record.setPinned(user.getBindWechat() != null && user.getBindWechat() > 0 || record.getPinned());
            dao.update(record);
        }
        return record;
    }

    public static FlagRecordModel getFlagRecord(UserEntity user) {
        return syncUserActionRecord(user);
    }
}
